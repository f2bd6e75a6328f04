/*
 * Holds a product-detail reply: a message plus one product record, which nests its list of images
 * and its list of related products. All are immutable data classes, so they get value equality and
 * copy().
 */
package com.app.futureforward.model.response

import java.util.ArrayList

data class ResponseproductDetails(
    val message: String,
    val productdetails: Productdetails
) {
    /**
     * Prices, sizes, quantity and discount are stored as text, so callers must parse them before
     * doing arithmetic. The fields highlights, otherdescription and weight are typed Any, so their
     * runtime type must be checked before use.
     */
    data class Productdetails(
        val _id: String,
        val brand: String,
        val breadth: String,
        val deliverycharge: String,
        val discount: String?=null,
        val height: String,
        val highlights: Any,
        val inthebox: String?=null,
        val fromthemanufacturer: String?=null,
        val qna: String?=null,
        val length: String,
        val model: String,
        val otherdescription: Any,
        val product_name: String,
        val product_price: String,
        val product_special_price: String,
        val product_type: Int,
        val productdescription: String?=null,
        val producthighlight: String?=null,
        val productimage: ArrayList<Productimage>,
        val quantity: String,
        val related_product: ArrayList<RelatedProduct>,
        val seokeyword: String,
        val sku: String,
        val specification: String?=null,
        val review3: String?=null,
        val manual: String?=null,
        val thumbnailimage: String,
        val incart: Boolean,
        val wishlist: Boolean,
        val video: String,
        val weight: Any
    ) {
        /**
         * Represents one image entry. Its deleted field is an Int rather than a Boolean, so
         * callers must compare it against numbers.
         */
        data class Productimage(
            val _id: String,
            val created_on: String,
            val deleted: Int,
            val image: String,
            val product: String
        )

        /**
         * Every field except productcategories is nullable with a null default, so a related
         * product can be built from partial data. productcategories has no default and must always
         * be supplied.
         */
        data class RelatedProduct(
            val _id: String?=null,
            val brand: String?=null,
            val breadth: String?=null,
            val created_on: String?=null,
            val deleted: Int?=null,
            val deliverycharge: String?=null,
            val discount: String?=null,
            val height: String?=null,
            val inthebox: Any?=null,
            val length: String?=null,
            val model: String?=null,
            val product_name: String?=null,
            val product_price: String?=null,
            val product_special_price: String?=null,
            val product_type: Int?=null,
            val productcategories: List<String>,
            val productdescription: String?=null,
            val producthighlight: String?=null,
            val quantity: String?=null,
            val seokeyword: String?=null,
            val sku: String?=null,
            val specification: String?=null,
            val thumbnailimage: String?=null,
            val video: String?=null,
            val weight: Any?=null
        )
    }
}
