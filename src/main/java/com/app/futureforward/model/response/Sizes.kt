/*
 * Maps a JSON object of named size entries onto typed properties, one per key. Gson matches each
 * property by its @SerializedName key, so the hyphenated and underscored JSON names land on
 * camel-case Kotlin names.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin builds a no-argument constructor; a key missing
 * from the JSON leaves its property null.
 */
data class Sizes(
    @SerializedName("gillion-masonry")
    val gillionMasonry: GillionMasonry? = null,
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail? = null,
    @SerializedName("post-thumbnail")
    val postThumbnail: PostThumbnail? = null,
    @SerializedName("gillion-square-small")
    val gillionSquareSmall: GillionSquareSmall? = null,
    @SerializedName("gillion-landscape-small")
    val gillionLandscapeSmall: GillionLandscapeSmall? = null,
    @SerializedName("gillion-portrait")
    val gillionPortrait: GillionPortrait? = null,
    @SerializedName("medium")
    val medium: Medium? = null,
    @SerializedName("gillion-square")
    val gillionSquare: GillionSquare? = null,
    @SerializedName("medium_large")
    val mediumLarge: MediumLarge? = null,
    @SerializedName("gillion-square-micro")
    val gillionSquareMicro: GillionSquareMicro? = null,
    @SerializedName("gillion-square-micro-landscape")
    val gillionSquareMicroLandscape: GillionSquareMicroLandscape? = null,
    @SerializedName("full")
    val full: Full? = null
)
