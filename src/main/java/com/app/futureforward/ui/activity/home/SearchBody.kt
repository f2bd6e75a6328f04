/*
 * Gson request body for search, holding the query text, a page number and a page size that
 * defaults to 15.
 */
package com.app.futureforward.ui.activity.home

import com.google.gson.annotations.SerializedName

data class SearchBody(
    @SerializedName("text")
    val text: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("limit")
    val limit: Int = 15
)
