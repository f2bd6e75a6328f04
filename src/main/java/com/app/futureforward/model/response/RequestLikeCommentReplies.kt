/*
 * Pairs a comment id with an integer is_reply value; neither property is nullable.
 */
package com.app.futureforward.model.response

data class RequestLikeCommentReplies(
    val is_reply: Int,
    val comment_id: String,
)
