/*
 * Holds a message, a status and the updated total like count.
 */
package com.app.futureforward.model.response

data class ResponseLikePost(
    val message: String,
    val status: Int,
    val totallikecount: Int
)
