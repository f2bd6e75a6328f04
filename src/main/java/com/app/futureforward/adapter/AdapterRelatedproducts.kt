/*
 * Renders related products as cards with a thumbnail, a capitalised name, a special price and a
 * struck-through regular price. A tap on a card opens another product details screen. The click
 * handler casts the context to ActivityProductdetails and reads its categoryList and subcatId, so
 * any other host context throws ClassCastException. Each bind looks up its views by id and sets
 * their visibility again, because views are recycled between rows.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseproductDetails
import com.app.futureforward.ui.activity.product.ActivityProductdetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AdapterRelatedproducts(val context:Context?,val relatedproductList:ArrayList<ResponseproductDetails.Productdetails.RelatedProduct>) :
    RecyclerView.Adapter<AdapterRelatedproducts.ViewHolder>() {
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_trending, parent, false)


        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return relatedproductList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The image URL is the server base, then a slash, then the stored thumbnail path. The
        // camerapic drawable shows while loading and on failure, and the image is sized to 500 by
        // 500.
        Glide.with(context!!).load("${ApiClient.SERVER}/" + relatedproductList[position].thumbnailimage).apply(RequestOptions().placeholder(R.drawable.camerapic).error(R.drawable.camerapic).override(500,500)).into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivRelated))

        val names = relatedproductList[position].product_name
        // This guard keeps substring from throwing on an empty name.
        if (!names.isNullOrEmpty()) {
            // The first character is upper-cased and the rest lower-cased, so "wOODEN chair"
            // becomes "Wooden chair".
            val name = names.substring(0,1).toUpperCase() + names.substring(1).toLowerCase()
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvrelatedname).text = name
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvmainprice).text = "INR " + relatedproductList[position].product_special_price
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvprice).text = "INR " + relatedproductList[position].product_price
        // Or-ing in the strike-through flag keeps the other paint flags, and binding again leaves
        // it set.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvprice).paintFlags =  holder.itemView.findViewById<AppCompatTextView>(R.id.tvprice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // With no discount, both the percentage and the struck regular price are hidden, leaving
        // only the special price.
        if (relatedproductList[position].discount == null) {

            holder.itemView.findViewById<AppCompatTextView>(R.id.tvdiscount).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvprice).visibility = View.GONE
        } else {
            // Both views are made visible again, since a recycled view may have hidden them for a
            // row with no discount.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvdiscount).visibility = View.VISIBLE
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvprice).visibility = View.VISIBLE
            // For example, a discount of "20" shows as "20%".
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvdiscount).text =
                relatedproductList[position].discount + "%"
        }

        holder.itemView.findViewById<LinearLayout>(R.id.llRelated).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val bundle = Bundle()
                val listdata = (context as ActivityProductdetails).categoryList
                // This passes the host's category list on under mainArray, so the next details
                // screen receives the same list.
                bundle.putParcelableArrayList("mainArray", listdata)

                        val intent = Intent(context,ActivityProductdetails::class.java)
                intent.putExtra("productId",relatedproductList[position]._id)
                        intent.putExtra("subcatId",context.subcatId)
                // The launch is tagged with screen=related, alongside the product id and the
                // host's subcategory id.
                intent.putExtra("screen","related")
                intent.putExtras(bundle)
                context!!.startActivity(intent)
            }

        })
    }
}
