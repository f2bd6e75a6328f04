/*
 * Models a recent-search response as a message plus a mutable ArrayList of search entries, each
 * linking a user and product to product details.
 */
package com.app.futureforward.model.response

data class ResponseGetRecentSearchList(
    val allsearches: ArrayList<Allsearche>,
    val message: String
) {
    data class Allsearche(
        val _id: String,
        val created_on: String,
        val deleted: Int,
        val product: String,
        val productdetails: List<Productdetail>,
        val user: String
    ) {
        /**
         * Each detail holds a product name and a thumbnailimage typed Any, which needs a type
         * check before use.
         */
        data class Productdetail(
            val _id: String,
            val product_name: String,
            val thumbnailimage: Any
        )
    }
}
