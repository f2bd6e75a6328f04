/*
 * Models a coupon response as a message plus a list of coupon entries, each with code,
 * description, validity window, discount, price cap and usage count.
 */
package com.app.futureforward.model.response

data class ResponseGetCoupons(
    val couponlist: List<Couponlist>,
    val message: String
) {
    /**
     * Nested, so other code names it ResponseGetCoupons.Couponlist; coupon_image is typed Any and
     * must be type-checked before use.
     */
    data class Couponlist(
        val _id: String,
        val coupon_code: String,
        val coupon_description: String,
        val coupon_image: Any,
        val coupon_name: String,
        val coupon_validity_from: String,
        val coupon_validity_to: String,
        val created_on: String,
        val deleted: Int,
        val discount: String,
        val max_price: Int,
        val used_time: Int
    )
}
