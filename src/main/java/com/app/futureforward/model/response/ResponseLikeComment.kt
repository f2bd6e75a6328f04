/*
 * Carries a message and a numeric status for a comment like.
 */
package com.app.futureforward.model.response

data class ResponseLikeComment(
    val message: String,
    val status: Int
)
