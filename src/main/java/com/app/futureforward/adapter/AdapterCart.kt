/*
 * Shows the cart as a list of cards, each with the product name, quantity, thumbnail and line
 * totals, and passes user actions to four callbacks given by the host. Each bind copies those
 * callbacks into private nullable fields, and every click handler calls through those fields. Plus
 * checks stock before calling back, and delete first asks for confirmation in a dialog, while
 * minus and save-for-later call back at once. Every callback receives the cart entry's _id, not
 * the product's.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetcart
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.card_cart.view.*

class AdapterCart(
    val context: Context?,
    val cartList: ArrayList<ResponseGetcart.Cart>,
    var removelistener: CartListenerRemove,
    var addlistener: CartListenerAdd,
    var removeItem: CartRemoveItem,
    var savedlater: CartSaveForLater
) : RecyclerView.Adapter<AdapterCart.ViewHolder>() {
    // These are filled from the constructor listeners on every bind. The click handlers
    // dereference them with !!, which holds because a row is bound before its buttons can be
    // tapped.
    private var cartlistenerRemove: CartListenerRemove? = null
    private var cartlistenerAdd: CartListenerAdd? = null
    private var cartlistenerItemRemove: CartRemoveItem? = null
    private var cartsaveforlater: CartSaveForLater? = null

    // Called with the cart entry's _id when the minus icon is tapped; no lower bound on quantity
    // is checked here.
    interface CartListenerRemove {
        fun onClickBtnRemove(id: String)
    }

    // Called with the cart entry's _id only while the cart quantity is below the product's stock
    // quantity.
    interface CartListenerAdd {
        fun onClickBtnAdd(id: String)
    }

    interface CartRemoveItem {
        fun onClickItemRemove(cartId: String)
    }

    interface CartSaveForLater {
        fun onClickSaveLater(cartId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder = ViewHolder(inflater.inflate(R.layout.card_cart, parent, false))

        return viewHolder
    }

    override fun getItemCount(): Int {
        return cartList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        cartlistenerRemove = removelistener
        cartlistenerAdd = addlistener
        cartlistenerItemRemove = removeItem
        cartsaveforlater = savedlater


        holder.itemView.tv_product_name.text = cartList[position].productdetails.product_name
        // OR-ing in the strike-through flag keeps the view's other paint flags while drawing the
        // full price crossed out.
        holder.itemView.tvMainPrice.paintFlags =
            holder.itemView.tvMainPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Line totals multiply the unit price, converted to Long, by the cart quantity. For
        // example, a special price of 450 with quantity 2 shows "INR 900", and a regular price of
        // 600 shows a struck "INR 1200".
        holder?.itemView?.tvdiscountPrice?.text =
            "INR " + cartList[position].productdetails.product_special_price.toLong() * cartList[position].quantity

        holder?.itemView?.tvMainPrice?.text =
            "INR " + cartList[position].productdetails.product_price.toLong() * cartList[position].quantity

        // qty is read once at bind, so the plus check below compares the quantity shown until the
        // row is rebound.
        var qty = cartList[position].quantity
        holder?.itemView?.tvQty?.text = qty.toString()

        // The thumbnail path is joined to ApiClient.SERVER with a slash, and the image is resized
        // to 500 by 500 pixels.
        Glide.with(context!!)
            .load("${ApiClient.SERVER}/${cartList[position].productdetails.thumbnailimage}")
            .apply(

                RequestOptions.placeholderOf(R.drawable.placeholder_first)
                    .error(R.drawable.placeholder_first)
                    .override(500, 500))
            .into(holder.itemView.iv_product);

        holder.itemView.iv_minus.setOnClickListener {
            cartlistenerRemove!!.onClickBtnRemove(cartList[position]._id)
        }
        holder.itemView.iv_plus.setOnClickListener {
            // Stock is converted to Int before comparing. With quantity 3 and stock 3, the add
            // callback is skipped and the toast reads "Only 3 items are in stock."
            if (qty < cartList[position].productdetails.quantity.toInt()) {
                cartlistenerAdd!!.onClickBtnAdd(cartList[position]._id)

            } else {
                Toast.makeText(
                    context,
                    "Only " + cartList[position].productdetails.quantity.toInt() + " items are in stock.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        holder.itemView.rldelete.setOnClickListener {
            DialogRemoveItem(position)
        }

        holder.itemView.btnSaveLAter.setOnClickListener {
            cartsaveforlater!!.onClickSaveLater(cartList[position]._id)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    //Dialog To remove item from cart List
    private fun DialogRemoveItem(position: Int) {
        // The dialog is not cancelable, so back presses and outside touches leave it open and only
        // Yes or No closes it. The transparent window background lets the layout's own shape show.
        val mBuilder = Dialog(context!!)
        mBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBuilder.setCancelable(false)
        mBuilder.setContentView(R.layout.card_cancel_item)
        mBuilder.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBuilder.findViewById<AppCompatTextView>(R.id.tvYes)!!.setOnClickListener(View.OnClickListener {
            // The dialog closes before the callback runs, and the id comes from cartList at the
            // position captured when the row was bound.
            mBuilder.dismiss()
            cartlistenerItemRemove!!.onClickItemRemove(cartList[position]._id)
        })
        mBuilder.findViewById<AppCompatTextView>(R.id.tvNo)!!.setOnClickListener(View.OnClickListener {
            mBuilder.dismiss()

        })

        mBuilder.show()
    }
}
