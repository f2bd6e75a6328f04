/*
 * Maps a JSON object's href field, which stays null when the key is absent.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class CollectionItem(
    @SerializedName("href") val href: String? = null
)
