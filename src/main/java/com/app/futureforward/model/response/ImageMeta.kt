/*
 * Holds an image metadata object decoded by Gson, which matches each JSON key through its
 * SerializedName annotation rather than the Kotlin property name.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null;
 * numeric-looking values such as iso and aperture are kept as strings, and keywords accepts
 * elements of any type.
 */
data class ImageMeta(

	@SerializedName("aperture")
	val aperture: String? = null,

	@SerializedName("copyright")
	val copyright: String? = null,

	@SerializedName("orientation")
	val orientation: String? = null,

	@SerializedName("focal_length")
	val focalLength: String? = null,

	@SerializedName("iso")
	val iso: String? = null,

	@SerializedName("keywords")
	val keywords: List<Any?>? = null,

	@SerializedName("caption")
	val caption: String? = null,

	@SerializedName("created_timestamp")
	val createdTimestamp: String? = null,

	@SerializedName("credit")
	val credit: String? = null,

	@SerializedName("camera")
	val camera: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("shutter_speed")
	val shutterSpeed: String? = null
)
