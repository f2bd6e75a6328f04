/*
 * A request body that Gson serialises with a category, a page number and a page size that defaults
 * to 10.
 */
package com.app.futureforward.ui.activity.product_categories

import com.google.gson.annotations.SerializedName

data class ProductListBody
    (
    @SerializedName("category")
    val category:String,
    @SerializedName("page")
    val page:Int,
    @SerializedName("limit")
    val limit:Int = 10
    )
