/*
 * Plain data holders for a competition-list response: a message plus competitions, each nesting
 * its type details and participants.
 */
package com.app.futureforward.model.response

data class ResponseGetCompetitionList(
    val compitiontlist: ArrayList<Compitiontlist>,
    val message: String
) {
    /**
     * Dates stay raw strings and deleted/isblock stay Ints; only image is nullable, defaulting to
     * null, so every other field must be supplied.
     */
    data class Compitiontlist(
        val _id: String,
        val competitiontypedetails: Competitiontypedetails,
        val compititiontype: String,
        val created_on: String,
        val deleted: Int,
        val enddate: String,
        val image: String? = null,
        val isblock: Int,
        val name: String,
        val description: String,
        val participants: List<Participant>,
        val rulesandregulation: String,
        val startdate: String
    ) {
        data class Competitiontypedetails(
            val _id: String,
            val created_on: String,
            val deleted: Int,
            val name: String
        )

        /**
         * Latitude and longitude are strings, so callers must parse them before using them as
         * numbers.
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
            val user: String
        )
    }
}
