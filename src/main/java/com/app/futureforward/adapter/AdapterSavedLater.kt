/*
 * Lists items saved for later from the cart, showing each item's name, quantity and thumbnail. It
 * also shows two line totals: the special price and the struck-through regular price, each
 * multiplied by the item's quantity. Images load through Glide from a path relative to
 * `ApiClient.SERVER`. The Move to cart button reports the item's cart `_id` to the listener passed
 * in the constructor.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetcart
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.card_saved_later.view.*
import java.util.ArrayList

class AdapterSavedLater(val context: Context?, val cartList: ArrayList<ResponseGetcart.Cart>, val listener: MoveToCartListener) : RecyclerView.Adapter<AdapterSavedLater.ViewHolder>() {
    private var movetoCartListener: MoveToCartListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface MoveToCartListener {
        fun onClickMoveToCart(cartId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_saved_later, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The constructor listener is copied into the nullable field on every bind, so it is set
        // before the button handler uses it with !!.
        movetoCartListener = listener
        holder.itemView.tv_product_name.text = cartList[position].productdetails.product_name

        // Strike through the original price
        holder.itemView.tvMainPrice.setPaintFlags(holder.itemView.tvMainPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG);

        // The total is the unit price times the quantity, computed as a Long. For example, a
        // special price of 450 with quantity 2 shows "INR 900".
        holder.itemView.tvdiscountPrice.text="INR "+((cartList[position].productdetails.product_special_price.toLong())*cartList[position].quantity).toString()


        // The same multiplication applies to the regular price, so both figures are line totals
        // rather than unit prices.
        holder.itemView.tvMainPrice.text="INR "+((cartList[position].productdetails.product_price.toLong())*cartList[position].quantity).toString()
        val quantity:Int = cartList[position].quantity
        holder.itemView.tvQty.text="${quantity}"

        // The same drawable serves as placeholder and error image, and override(500,500) fixes the
        // decoded size no matter how large the server image is.
        Glide.with(context!!)
                .load("${ApiClient.SERVER}/"+cartList[position].productdetails.thumbnailimage)
                .apply(RequestOptions.placeholderOf(R.drawable.camerapic).error(R.drawable.camerapic).override(500,500)).into(holder.itemView.iv_product)
        holder.itemView.btnMovetocart.setOnClickListener {
            movetoCartListener!!.onClickMoveToCart(cartList[position]._id)
        }

    }

}
