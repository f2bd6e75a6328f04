/*
 * Holds a response message and an ArrayList of Notificationlist records, each pairing sender and
 * recipient ids with their detail lists, text, an Int type code and a Long creation time.
 */
package com.app.futureforward.model.response

data class ResponseHomeNotifications(
    val message: String,
    val notificationlist: ArrayList<Notificationlist>
) {
    data class Notificationlist(
        val _id: String,
        val competition_post_id: String,
        val created_on: Long,
        val from_user: String,
        val from_user_details: List<FromUserDetail>,
        val image: String? = null,
        val notification_text: String?,
        val notification_type: Int,
        val order: String,
        val to_user: String,
        val to_user_details: List<ToUserDetail>
    ) {
        /**
         * FromUserDetail and ToUserDetail share fields but are distinct types, so neither can
         * stand in for the other.
         */
        data class FromUserDetail(
            val _id: String,
            val full_name: String,
            val profilepic: String? = null
        )

        data class ToUserDetail(
            val _id: String,
            val full_name: String,
            val profilepic: String? = null
        )
    }
}
