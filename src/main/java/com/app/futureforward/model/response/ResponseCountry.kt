/*
 * Holds a message and a list of countries, each with its name, phonecode and sortname values.
 */
package com.app.futureforward.model.response

data class ResponseCountry(
    val countrylist: ArrayList<Countrylist>,
    val message: String
) {
    data class Countrylist(
        val id: String,
        val name: String,
        val phonecode: String,
        val sortname: String
    )
}
