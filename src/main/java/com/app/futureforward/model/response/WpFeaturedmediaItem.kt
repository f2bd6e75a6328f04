/*
 * Models one media item decoded by Gson, with scalar fields for its id, date, author, slug, type,
 * MIME type, alt text and URLs, and nested objects for links, caption, title and media details.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class WpFeaturedmediaItem(
    @field:SerializedName("date")
    val date: String? = null,
    @field:SerializedName("_links")
    val links: Links? = null,
    @field:SerializedName("author")
    val author: Int? = null,
    @field:SerializedName("link")
    val link: String? = null,
    @field:SerializedName("caption")
    val caption: Caption? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("title")
    val title: Title? = null,
    @field:SerializedName("media_details")
    val mediaDetails: MediaDetails? = null,
    @field:SerializedName("yoast_head")
    val yoastHead: String? = null,
    @field:SerializedName("source_url")
    val sourceUrl: String? = null,
    @field:SerializedName("alt_text")
    val altText: String? = null,
    @field:SerializedName("media_type")
    val mediaType: String? = null,
    @field:SerializedName("mime_type")
    val mimeType: String? = null,
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("slug")
    val slug: String? = null
)
