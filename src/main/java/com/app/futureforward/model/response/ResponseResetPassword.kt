/*
 * Reply for a password reset, carrying only one message string.
 */
package com.app.futureforward.model.response

data class ResponseResetPassword(
    val message: String
)
