/*
 * Carries a chat reply's file path and message text.
 */
package com.app.futureforward.model.response

data class ResponseChat(
    val filepath: String,
    val message: String
)
