/*
 * Models a wishlist reply as nested immutable data classes: a message string plus an ArrayList of
 * entries, each holding an entry id, a user string and one embedded product record.
 */
package com.app.futureforward.model.response

data class ResponseGetWishlist(

    val message: String,

    val wishlist: ArrayList<Wishlist>

) {
    /**
     * Each entry carries the whole product record inline rather than only a product id.
     */
    data class Wishlist(
        val _id: String,

        val productdetails: Productdetails,

        val user: String

        ) {
        /**
         * Prices and dimensions are typed as strings, while inthebox and weight accept any value
         * type. Only thumbnailimage may be null, and it defaults to null when not supplied.
         */
        data class Productdetails(
            val _id: String,

            val brand: String,

            val breadth: String,

            val created_on: String,

            val deleted: Int,

            val deliverycharge: String,

            val discount: Double,

            val height: String,

            val inthebox: Any,

            val length: String,

            val model: String,

            val product_name: String,

            val product_price: String,

            val product_special_price: String,

            val product_type: Int,

            val productcategories: List<String>,

            val productdescription: String,

            val producthighlight: String,

            val quantity: Int,

            val seokeyword: String,

            val sku: String,

            val specification: String,

            val thumbnailimage: String? = null,

            val video: String,

            val weight: Any
        ) {
        }
    }
}
