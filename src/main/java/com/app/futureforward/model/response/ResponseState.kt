/*
 * Wraps a message and Statelist rows, each giving an id, name and country_id.
 */
package com.app.futureforward.model.response

import java.util.ArrayList

data class ResponseState(
    val message: String,
    val statelist: ArrayList<Statelist>
) {
    data class Statelist(
        val country_id: String,
        val id: String,
        val name: String
    )
}
