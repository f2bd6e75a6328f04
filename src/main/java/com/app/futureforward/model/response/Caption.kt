/*
 * Wraps a JSON caption object, keeping only its rendered text, which may be null.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Caption(
    @SerializedName("rendered") val rendered: String? = null
)
