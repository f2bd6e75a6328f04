/*
 * Shows search results as rows with product name, price and thumbnail. Tapping anywhere on a row
 * sends that product's `_id` to the `CardAddRecentProduct` listener. Images come from a path
 * relative to `ApiClient.SERVER` through Glide.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseSearchMainList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.synthetic.main.card_main_search.view.*
import java.util.ArrayList

class AdapterSearchMain(val context: Context?, val searchmainList: ArrayList<ResponseSearchMainList.Productlist>, val listener: CardAddRecentProduct) :
        RecyclerView.Adapter<AdapterSearchMain.ViewHolder>() {
    private var cardAddRecentProduct: CardAddRecentProduct? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface CardAddRecentProduct {
        fun onClickAdd(id: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_main_search, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchmainList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The constructor listener is copied into the nullable field on each bind, before the
        // row's click handler reads it.
        cardAddRecentProduct = listener


        holder.itemView.tv_product_name.setText(searchmainList[position].product_name)
        holder.itemView.setOnClickListener {

            // The click is ignored when no listener has been set.
            if (cardAddRecentProduct != null){
                cardAddRecentProduct!!.onClickAdd(searchmainList[position]._id)
            }
        }
        // The price is shown exactly as received, with only "INR " in front and no formatting or
        // quantity applied.
        holder.itemView.tvMainPrice.setText("INR "+ searchmainList[position].product_price)
        Glide.with(context!!)
                .load("${ApiClient.SERVER}/"+searchmainList[position].thumbnailimage)
                .placeholder(R.drawable.placeholder_first)
                .error(R.drawable.placeholder_first)
               .format(DecodeFormat.PREFER_RGB_565)
                .encodeQuality(65)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.itemView.ivProductList)



    }
}
