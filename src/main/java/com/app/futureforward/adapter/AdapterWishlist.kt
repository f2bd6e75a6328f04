/*
 * Shows wishlist products as cards with image, name, struck-through list price and special price,
 * and sends row actions back to the host. Two callback interfaces carry actions out: move-to-cart
 * passes the wishlist entry's _id, and remove passes the product's _id after a confirmation
 * dialog. Tapping a card opens the product details screen for a result when the context is an
 * Activity. The constructor listeners are copied into nullable fields on each bind, and the click
 * handlers read those fields.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetWishlist
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class AdapterWishlist(
    val context: Context?,
    val listwish: ArrayList<ResponseGetWishlist.Wishlist>,
    val listener: MoveToCartListener,
    val listttt: RemoveWishlist
) :
    RecyclerView.Adapter<AdapterWishlist.ViewHolder>() {
    private var movetoCartListener: MoveToCartListener? = null
    var removeWishlist: RemoveWishlist? = null


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface MoveToCartListener {
        fun onClickMoveToCart(wishlistId: String)
    }


    interface RemoveWishlist {
        fun onRemove(productId: String)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_wishlist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listwish.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Re-copied on every bind; the fields stay null until the first bind, and clicks can only
        // come from bound rows.
        movetoCartListener = listener
        removeWishlist = listttt;


        val thumbnailimage: String? = listwish.get(position).productdetails.thumbnailimage

        // An empty path falls to the else branch as well as a null one, so a bare SERVER/ URL is
        // never requested.
        if (!thumbnailimage.isNullOrEmpty()) {
            Glide.with(context!!)
                .load(
                    "${ApiClient.SERVER}/" + listwish.get(position).productdetails.thumbnailimage
                ).apply(
                    RequestOptions.placeholderOf(R.drawable.camerapic)
                        .error(R.drawable.camerapic).override(500, 500)
                )
                .into(
                    holder.itemView.findViewById<AppCompatImageView>(R.id.iv_product)
                )
        } else {
            val ivProduct = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_product)
            // Cancels a pending Glide load from an earlier row so it cannot land in this recycled
            // view over the placeholder.
            Glide.with(context!!).clear(ivProduct)
            ivProduct.setImageResource(R.drawable.camerapic)
        }

        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_product_name).text =
            listwish.get(position).productdetails.product_name

        // The strike-through flag is OR-ed into the existing flags, so repeated binds keep it set
        // rather than toggling it.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMainPrice).paintFlags =
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvMainPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Prices are plain text with an INR prefix, so a product_price of 999 renders as INR 999
        // with no further formatting.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvMainPrice).text =
            "INR " + listwish.get(position).productdetails.product_price


        holder.itemView.findViewById<AppCompatTextView>(R.id.tvdiscountPrice).text =
            "INR " + listwish.get(position).productdetails.product_special_price


        holder.itemView.findViewById<AppCompatTextView>(R.id.btnMoveToCart).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Passes the wishlist entry's _id, not the product _id that remove and the details
                // screen use; position is the one captured at bind time.
                movetoCartListener!!.onClickMoveToCart(
                  listwish.get(position)._id
                )
            }
        })


        holder.itemView.findViewById<RelativeLayout>(R.id.rlRemove).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Removal goes through a confirmation dialog instead of calling the listener
                // directly.
                DialogRemoveItem(position)
            }
        })

        holder.itemView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val mContext = context
                    // startActivityForResult is an Activity method, so with any other context a
                    // tap on the card does nothing.
                    if (mContext is Activity) {
                        val intent1 = Intent(context, ActivityProductdetails::class.java)
                        intent1.putExtra("productId",
                            listwish.get(position).productdetails._id
                            )
                        intent1.putExtra("from", "wishlist")
                        // Request code 633 is what the host Activity sees in onActivityResult for
                        // this launch.
                        mContext.startActivityForResult(
                            intent1, 633
                        )
                    }
                }
            })

    }


    /**
     * Builds and shows a modal confirmation from card_cancel_item for the given row; only Yes
     * triggers removal.
     */
    private fun DialogRemoveItem(position: Int) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back and outside taps are ignored and the dialog closes only through
        // Yes or No.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_cancel_item)
        // The transparent window background leaves only the layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
                // Dismisses first, then hands the product _id to the remove listener; the adapter
                // never changes listwish itself, so the rows change only if the host updates the
                // list.
                removeWishlist!!.onRemove(listwish.get(position).productdetails._id
                )
            }
        })


        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }
        })
        // Show the dialog
        dialog.show()

    }


}
