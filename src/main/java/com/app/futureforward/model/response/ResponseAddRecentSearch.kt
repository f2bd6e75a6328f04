/*
 * Holds only a non-null message string, with no defaults or annotations.
 */
package com.app.futureforward.model.response

data class ResponseAddRecentSearch(
    val message: String
)
