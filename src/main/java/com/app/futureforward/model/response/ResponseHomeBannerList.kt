/*
 * Holds a response message and a mutable ArrayList of Bannerlist records, each carrying one image.
 */
package com.app.futureforward.model.response

data class ResponseHomeBannerList(
    val bannerlist: ArrayList<Bannerlist>,
    val message: String
) {
    data class Bannerlist(
        val _id: String,
        val created_on: String,
        val deleted: Int,
        val image: String
    )
}
