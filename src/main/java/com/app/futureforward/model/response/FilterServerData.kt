/*
 * Pairs a filter id with its mutable list of string values.
 */
package com.app.futureforward.model.response

import java.util.ArrayList

data class FilterServerData(
    var id: String,
    var value: ArrayList<String>
)
