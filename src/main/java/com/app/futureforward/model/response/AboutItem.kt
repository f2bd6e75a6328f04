/*
 * Maps a JSON object whose only kept field is a nullable href.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class AboutItem(
    @SerializedName("href") val href: String? = null
)
