/*
 * Reply holding a message, an integer status, and nested otp and user_id strings.
 */
package com.app.futureforward.model.response

data class ResponseResendOTP(
    val `data`: Data,
    val message: String,
    val status: Int
) {
    data class Data(
        val otp: String,
        val user_id: String
    )
}
