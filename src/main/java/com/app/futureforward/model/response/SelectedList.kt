/*
 * Pairs a display name with a selection flag that starts false.
 */
package com.app.futureforward.model.response

data class SelectedList(
    var name: String,
    var isSelected: Boolean = false,
)
