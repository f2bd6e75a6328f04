/*
 * Describes a competition-entries response for Gson to parse. It holds a list of participants plus
 * competition-wide fields. Each participant nests its comments, its likes (each with the liking
 * users' records) and the posting user's record. Property names match JSON keys as written, except
 * where @SerializedName maps a key to a different property name.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

/**
 * startDate, endDate and totalItems are read from the keys startdate, enddate and
 * totalcompetitionparticipantcount, so renaming the JSON keys means updating these annotations.
 */
data class ResponseViewEntries(
    val competitionParticipants: List<CompetitionParticipant>,
    val message: String,
    val is_participate: Int,
    @SerializedName("startdate")
    val startDate: String,
    @SerializedName("enddate")
    val endDate: String,
    @SerializedName("totalcompetitionparticipantcount")
    val totalItems: Int,
    val isblock: Int
) {
    /**
     * is_liked, created_on, totalcomment and totalpostlike are var, so a parsed item can be
     * changed in place. A data class's equals and hashCode use every constructor property, so
     * changing these also changes the item's equality.
     */
    data class CompetitionParticipant(
        val _id: String,
        val caption: String,
        val compitition: String,
        val image: String? = null,
        var is_liked: Boolean,
        val latitude: String,
        val location: String,
        val longitude: String,
        val own_post: Int,
        val width: Double,
        val height: Double,
        var created_on: Long,
        var totalcomment: List<Totalcomment>,
        val totallikes: List<Totallike>,
        var totalpostlike: Int,
        val user: String,
        val isblock: Int,
        val userdetails: Userdetails
    ) {
        data class Totalcomment(
            val _id: String,
            val commenttext: String,
            val competition: String,
            val created_on: String,
            val deleted: Int,
            val participant: String,
            val user: String
        )

        /**
         * Each like carries its own list of user records, separate from the participant's
         * userdetails.
         */
        data class Totallike(
            val _id: String,
            val competition: String,
            val created_on: String,
            val deleted: Int,
            val participant: String,
            val user: String,
            val userdetails: List<Userdetail>
        ) {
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
                val profilepic: String? = null,
                val social_id: Any,
                val verified: Int
            )
        }

        /**
         * social_id is typed Any, so it accepts any JSON value type. This class differs from
         * Totallike.Userdetail only in letting full_name be null.
         */
        data class Userdetails(
            val _id: String,
            val access_token: String,
            val blocked: Int,
            val country_code: String,
            val device_token: String,
            val device_type: Int,
            val email: String,
            val full_name: String? = null,
            val guest_login: Int,
            val is_otp_verified: Int,
            val is_register: Int,
            val lastotpupdate: Int,
            val login_type: Int,
            val mobile_number: String,
            val otp: Int,
            val password: String,
            val profilepic: String? = null,
            val social_id: Any,
            val verified: Int
        )
    }
}
