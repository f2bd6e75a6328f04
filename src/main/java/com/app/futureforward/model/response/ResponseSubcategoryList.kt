/*
 * Immutable data holders for one response carrying a category list, a message and a product list,
 * where each product nests its categories, images and related products. The types hold no logic;
 * equality, copy and toString come from Kotlin data classes. Property names such as _id and
 * catgorylist are used exactly as written, so any name-based mapping has to match them character
 * for character.
 */
package com.app.futureforward.model.response

data class ResponseSubcategoryList(
    val catgorylist: ArrayList<Catgorylist>,
    val message: String,
    val productlist: ArrayList<Productlist>
) {
    /**
     * haschild and hasproduct are nullable, so readers must handle null as well as the 0 default,
     * which applies when a constructor call omits the argument.
     */
    data class Catgorylist(
        val _id: String,
        val categories_name: String,
        val image: String,
        val haschild: Int? =0,
        val hasproduct: Int? =0,
        val parent_category: String
    )

    /**
     * Prices, discount, quantity and dimensions are Strings and must be parsed before any
     * arithmetic; fields typed Any, such as highlights and weight, need a type check before use.
     */
    data class Productlist(
        val _id: String,
        val brand: String,
        val breadth: String,
        val category: List<Category>,
        val deliverycharge: String,
        val discount: String,
        val height: String,
        val highlights: Any,
        val inthebox: Any,
        val length: String,
        val model: String,
        val otherdescription: Any,
        val product_name: String,
        val product_price: String,
        val product_special_price: String,
        val product_type: Int,
        val productcategories: Any,
        val productdescription: String,
        val producthighlight: String,
        val productimage: List<Productimage>,
        val quantity: String,
        val related_product: List<RelatedProduct>,
        val seokeyword: String,
        val sku: String,
        val specification: String,
        val thumbnailimage: String,
        val video: String,
        val weight: Any
    ) {
        /**
         * Category and Productimage each point back through a product String and carry a deleted
         * Int that nothing here filters on.
         */
        data class Category(
            val _id: String,
            val category: String,
            val created_on: String,
            val deleted: Int,
            val product: String
        )

        data class Productimage(
            val _id: String,
            val created_on: String,
            val deleted: Int,
            val image: String,
            val product: String
        )

        /**
         * RelatedProduct adds created_on and deleted, types inthebox as String and
         * productcategories as List<String>, and has no image list.
         */
        data class RelatedProduct(
            val _id: String,
            val brand: String,
            val breadth: String,
            val created_on: String,
            val deleted: Int,
            val deliverycharge: String,
            val discount: String,
            val height: String,
            val inthebox: String,
            val length: String,
            val model: String,
            val product_name: String,
            val product_price: String,
            val product_special_price: String,
            val product_type: Int,
            val productcategories: List<String>,
            val productdescription: String,
            val producthighlight: String,
            val quantity: String,
            val seokeyword: String,
            val sku: String,
            val specification: String,
            val thumbnailimage: String,
            val video: String,
            val weight: Any
        )
    }
}
