/*
 * Holds a reply-list response: a message and a list of replies. Each reply nests its own lists of
 * likes, tagged users and author details as data classes, which gives them value equality and
 * copy().
 */
package com.app.futureforward.model.response

/**
 * commentsreply is a mutable ArrayList, while the nested relations are read-only Lists, so the val
 * fixes only the reference and replies can still be added or removed.
 */
data class ResponseReplyComment(
    val commentsreply: ArrayList<Commentsreply>,
    val message: String
) {
    /**
     * Each relation, including userdetails, is a list and may hold zero or several entries.
     */
    data class Commentsreply(
        val _id: String,
        val comment_id: String,
        val commenttext: String,
        val created_on: String,
        val is_liked: List<IsLiked>,
        val taggeduserdetails: List<Taggeduserdetail>,
        val totallikes: List<Totallike>,
        val userdetails: List<Userdetail>
    ) {
        data class IsLiked(
            val _id: String
        )

        /**
         * Taggeduserdetail and Userdetail declare identical fields but are distinct types.
         * social_id is typed Any, so its runtime type is not fixed here.
         */
        data class Taggeduserdetail(
            val _id: String,
            val access_token: String,
            val blocked: Int,
            val country_code: String,
            val device_token: String,
            val device_type: Int,
            val email: String,
            val full_name: String,
            val guest_login: Int,
            val is_otp_verified: Int,
            val is_register: Int,
            val lastotpupdate: Int,
            val login_type: Int,
            val mobile_number: String,
            val otp: Int,
            val password: String,
            val profilepic: String,
            val social_id: Any,
            val verified: Int
        )

        /**
         * deleted is kept as a plain Int and nothing here filters on it.
         */
        data class Totallike(
            val _id: String,
            val comment_id: String,
            val created_on: String,
            val deleted: Int,
            val user: String
        )

        /**
         * Data-class equality compares all nineteen properties.
         */
        data class Userdetail(
            val _id: String,
            val access_token: String,
            val blocked: Int,
            val country_code: String,
            val device_token: String,
            val device_type: Int,
            val email: String,
            val full_name: String,
            val guest_login: Int,
            val is_otp_verified: Int,
            val is_register: Int,
            val lastotpupdate: Int,
            val login_type: Int,
            val mobile_number: String,
            val otp: Int,
            val password: String,
            val profilepic: String,
            val social_id: Any,
            val verified: Int
        )
    }
}
