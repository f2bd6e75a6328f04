/*
 * Pairs a non-null message with an integer status; both constructor parameters are required.
 */
package com.app.futureforward.model.response

data class ResponseAddToCart(
    val message: String,
    val status: Int
)
