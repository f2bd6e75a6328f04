/*
 * Maps one JSON image entry into its file, MIME type, width, height and source URL, each of them
 * nullable.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Full(
    @SerializedName("file") val file: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("source_url") val sourceUrl: String? = null,
    @SerializedName("height") val height: Int? = null
)
