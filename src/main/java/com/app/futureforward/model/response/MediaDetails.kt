/*
 * Decodes a media details object that nests Sizes and ImageMeta; width and height are nullable
 * Ints, left null when their key is missing.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class MediaDetails(

	@SerializedName("file")
	val file: String? = null,

	@SerializedName("sizes")
	val sizes: Sizes? = null,

	@SerializedName("image_meta")
	val imageMeta: ImageMeta? = null,

	@SerializedName("width")
	val width: Int? = null,

	@SerializedName("height")
	val height: Int? = null
)
