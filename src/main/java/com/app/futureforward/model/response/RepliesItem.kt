/*
 * Gson maps the href and embeddable JSON keys onto these nullable properties.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class RepliesItem(

	@field:SerializedName("href")
	val href: String? = null,

	@field:SerializedName("embeddable")
	val embeddable: Boolean? = null
)
