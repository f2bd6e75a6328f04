/*
 * Gson reads href from the same-named JSON key; a missing key leaves null.
 */
package com.app.futureforward.model.response

import com.google.gson.annotations.SerializedName

data class SelfItem(
    @SerializedName("href")
    val href: String? = null
)
