/*
 * Gson decodes one file entry into this shape, mapping mime_type and source_url to camel-case
 * properties; each field stays null when absent.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Medium(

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
