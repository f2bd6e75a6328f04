/*
 * Models competition details as nested immutable data classes: the wrapper pairs one
 * Competitiondetails with a message string, which holds its type record and a Participant list,
 * and each Participant holds a Userdetail list. The nested classes are not inner, so each can be
 * built without an outer instance.
 */
package com.app.futureforward.model.response

data class ResponsecompetitionDetails(
    val competitiondetails: Competitiondetails,
    val message: String
) {
    /**
     * Only image has a default, so it may be left out or null; totalentries is typed Any, so
     * callers must check its runtime type before using it.
     */
    data class Competitiondetails(
        val _id: String,
        val compititiontype: String,
        val compititiontypedetails: Compititiontypedetails,
        val enddate: String,
        val image: String? = null,
        val is_participated: Boolean,
        val isblock: Int,
        val name: String,
        val participants: List<Participant>,
        val rulesandregulation: String,
        val startdate: String,
        val totalentries: Any
    ) {
        data class Compititiontypedetails(
            val _id: String,
            val created_on: String,
            val deleted: Int,
            val name: String
        )

        /**
         * Each participant keeps user as a plain string and also a userdetails list, which may be
         * empty or hold several entries.
         */
        data class Participant(
            val _id: String,
            val caption: String,
            val compitition: String,
            val created_on: String,
            val deleted: Int,
            val image: String,
            val latitude: String,
            val location: String,
            val longitude: String,
            val user: String,
            val userdetails: List<Userdetail>
        ) {
            /**
             * social_id is typed non-null Any, so its runtime type must be checked before use.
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
}
