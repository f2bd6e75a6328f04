/*
 * Maps the wp:featuredmedia JSON key, which contains a colon, to a nullable list.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class ResponseBlogFeaturedMedia(
    @field:SerializedName("wp:featuredmedia")
    val wpFeaturedmedia: List<WpFeaturedmediaItem>? = null
)
