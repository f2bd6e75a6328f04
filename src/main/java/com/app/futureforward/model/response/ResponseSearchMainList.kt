/*
 * Search reply: a message plus products whose thumbnail image and price default to null when
 * missing.
 */
package com.app.futureforward.model.response

data class ResponseSearchMainList(
    val message: String,
    val productlist: ArrayList<Productlist>
) {
    data class Productlist(
        val _id: String,
        val product_name: String,
        val thumbnailimage: String? = null,
        val product_price: String? = null
    )
}
