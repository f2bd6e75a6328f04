/*
 * Wraps a single message string returned as a response.
 */
package com.app.futureforward.model.response

data class ResponseMessage(
    val message: String
)
