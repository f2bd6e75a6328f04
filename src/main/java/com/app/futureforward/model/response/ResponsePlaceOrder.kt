/*
 * Holds a message and the order id returned for a placed order.
 */
package com.app.futureforward.model.response

data class ResponsePlaceOrder(
    val message: String,
    val order_id: String
)
