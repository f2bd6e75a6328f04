/*
 * Lists coupons from ResponseGetCoupons in card_coupons rows and lets the user pick one inside
 * ActivityCoupons. A tap compares the activity's cart amount with the coupon's max_price. When the
 * cart is larger, the coupon's value, id, code and discount are written into the activity's own
 * intent, returned as RESULT_OK, and the activity finishes. Otherwise a toast explains why the
 * coupon was refused.
 */
package com.app.futureforward.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetCoupons
import com.app.futureforward.ui.activity.counponsNwallets.ActivityCoupons

import java.util.Locale

class AdapterGetCoupons(
    val context: Context?,
    val couponList: ArrayList<ResponseGetCoupons.Couponlist>,
    val activity: Activity
) : RecyclerView.Adapter<AdapterGetCoupons.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterGetCoupons.ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.card_coupons, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: AdapterGetCoupons.ViewHolder, position: Int) {
        // Only the first two space-separated words are shown, so coupon_name needs at least one
        // space. For example, "SAVE BIG NOW" displays as "SAVE Big", keeping the first word as
        // given.
        val splitName = couponList[position].coupon_name.split(" ")
        var first = splitName[0]
        var second = splitName[1]
        // Second word shown with a capital first letter and the rest lower case
        second = second.substring(0, 1).uppercase(Locale.getDefault()) +
            second.substring(1).lowercase(Locale.getDefault())
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvCouponName).text = "$first $second"
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvCouponDesc).text =
            couponList[position].coupon_description
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvcouponcode).text =
            "Code :- " + couponList[position].coupon_code
        holder.itemView.findViewById<LinearLayout>(R.id.llcoupons).setOnClickListener {
            // The check is strictly greater, so with an amount of 500 and a max_price of 500 the
            // coupon is refused. The activity must be an ActivityCoupons, or the cast throws.
            if ((activity as ActivityCoupons).amount > couponList[position].max_price) {
                activity.intent.putExtra("couponValue", couponList[position].max_price)
                activity.intent.putExtra("couponId", couponList[position]._id)
                activity.intent.putExtra("couponcode", couponList[position].coupon_code)
                activity.intent.putExtra("coupondisc", couponList[position].discount.toInt())
                // The extras are put on the activity's launching intent, and that intent is then
                // handed back to the caller as the result.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            } else {
                Toast.makeText(activity, "Coupon can't be applied as cart amount is not sufficient.", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
