/*
 * Carries a response's message text and user_id as one immutable value with equality.
 */
package com.app.futureforward.model.response

data class ResponseForgotPassword(
    val message: String,
    val user_id: String
)
