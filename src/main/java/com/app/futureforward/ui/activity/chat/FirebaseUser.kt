package com.app.futureforward.ui.activity.chat

/**
 * A chat user as stored under Users/user_<id>. blockUsers holds the chat id this user has blocked,
 * or "" when nobody is blocked.
 */
data class FirebaseUser(
    var _id: String = "",
    var online: Boolean = false,
    var full_name: String = "",
    var profilepic: String = "",
    var timestamp: String = "",
    var profile_status: String = "",
    var blockUsers: String = ""
)
