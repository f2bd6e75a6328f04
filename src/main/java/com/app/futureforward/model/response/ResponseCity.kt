/*
 * Holds a message and a list of cities, each linked to its state through state_id.
 */
package com.app.futureforward.model.response

data class ResponseCity(
    val citylist: ArrayList<Citylist>,
    val message: String
) {
    data class Citylist(
        val id: String,
        val name: String,
        val state_id: String
    )
}
