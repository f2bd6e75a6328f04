/*
 * Wraps a title object's JSON "rendered" string for Gson.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class Title(
    @field:SerializedName("rendered")
    val rendered: String? = null
)
