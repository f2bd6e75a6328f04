/*
 * Holds a product list reply: a message, the products, and an optional attribute list that stays
 * null when absent.
 */
package com.app.futureforward.model.response

data class ResponseProductList(
    val message: String,
    val productattributelist: ArrayList<Productattributelist>? = null,
    val productlist: ArrayList<Productlist>
) {
    data class Productlist(
        val _id: String,
        val discount: String? = null,
        val incart: Boolean,
        val product_name: String,
        val product_price: String,
        val product_special_price: String,
        val thumbnailimage: String? = null,
        var wishlist: Boolean
    )

    /**
     * isSelected defaults to false and is a var, so it can change after construction.
     */
    data class Productattributelist(
        val attribute_id: String,
        val attribute_name: String,
         val attribute_options: ArrayList<String>,
        var isSelected:Boolean=false
    )
}
