/*
 * Holds a single required message string, with no other fields or behavior.
 */
package com.app.futureforward.model.response

data class ResponseAddBillingAddress(
    val message: String,
)
