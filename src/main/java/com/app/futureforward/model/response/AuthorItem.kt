/*
 * Maps a JSON link object with an href and an embeddable flag, both nullable.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class AuthorItem(
    @SerializedName("href") val href: String? = null,
    @SerializedName("embeddable") val embeddable: Boolean? = null
)
