/*
 * Holds an image's file name, MIME type, pixel width and height and source URL, mapped by Gson
 * from snake_case JSON keys.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Thumbnail(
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
