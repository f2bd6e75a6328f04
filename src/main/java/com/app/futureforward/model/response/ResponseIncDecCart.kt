/*
 * Holds a response message plus two Int fields, itemremoved and quantity.
 */
package com.app.futureforward.model.response

data class ResponseIncDecCart(
    val itemremoved: Int,
    val message: String,
    val quantity: Int
)
