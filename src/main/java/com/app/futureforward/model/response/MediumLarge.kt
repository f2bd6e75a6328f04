/*
 * Has the same five fields and JSON keys as Medium, each nullable and null when absent, yet it
 * remains a separate type.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class MediumLarge(

	@SerializedName("file")
	val file: String? = null,

	@SerializedName("mime_type")
	val mimeType: String? = null,

	@SerializedName("width")
	val width: Int? = null,

	@SerializedName("source_url")
	val sourceUrl: String? = null,

	@SerializedName("height")
	val height: Int? = null
)
