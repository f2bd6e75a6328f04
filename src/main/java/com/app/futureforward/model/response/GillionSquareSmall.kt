/*
 * Holds one media size entry as Gson reads it: file name, MIME type, pixel width and height, and
 * source URL, each null when its key is absent.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class GillionSquareSmall(
    @SerializedName("file") val file: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("source_url") val sourceUrl: String? = null,
    @SerializedName("height") val height: Int? = null
)
