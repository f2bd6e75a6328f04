package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

/**
 * The blog answers with a bare JSON array of WordPress posts, so the response is the list itself.
 */
class ResponseHomeBlogList : ArrayList<ResponseHomeBlogList.ResponseHomeBlogListItem>() {

    data class ResponseHomeBlogListItem(
        @field:SerializedName("_embedded")
        private val _embedded: ResponseBlogFeaturedMedia? = null,
        @field:SerializedName("title")
        val title: Title? = null,
        @field:SerializedName("link")
        val link: String? = null
    ) {
        fun get_embedded(): ResponseBlogFeaturedMedia? = _embedded
    }
}
