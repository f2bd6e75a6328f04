/*
 * Holds thumbnail image details parsed from JSON, with Gson mapping snake_case keys onto camelCase
 * properties.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null.
 */
data class PostThumbnail(
    @field:SerializedName("file")
    val file: String? = null,
    @field:SerializedName("mime_type")
    val mimeType: String? = null,
    @field:SerializedName("width")
    val width: Int? = null,
    @field:SerializedName("source_url")
    val sourceUrl: String? = null,
    @field:SerializedName("height")
    val height: Int? = null
)
