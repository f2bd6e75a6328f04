/*
 * Models a cart response as a message plus a list of cart entries, each tying a quantity and a
 * save-for-later value to nested product details.
 */
package com.app.futureforward.model.response

data class ResponseGetcart(
    val cart: ArrayList<Cart>,
    val message: String
) {
    data class Cart(
        val _id: String,
        val productdetails: Productdetails,
        val quantity: Int,
        val save_for_later: Int,
        val user: String
    ) {
        /**
         * Prices, dimensions and stock quantity are held as strings, so callers must convert them
         * before doing arithmetic. Weight is a Double, inthebox can hold any type, and
         * productcategories may be null.
         */
        data class Productdetails(
    val _id: String,
    val brand: String,
    val breadth: String,
    val created_on: String,
    val deleted: Int,
    val deliverycharge: String,
    val discount: String,
    val height: String,
    val inthebox: Any,
    val length: String,
    val model: String,
    val product_name: String,
    val product_price: String,
    val product_special_price: String,
    val product_type: Int,
    val productcategories: List<String?>?=null,
    val productdescription: String,
    val producthighlight: String,
    val quantity: String,
    val seokeyword: String,
    val sku: String,
    val specification: String,
    val thumbnailimage: String,
    val totalreview: Int,
    val video: String,
    val weight: Double
)
    }
}
