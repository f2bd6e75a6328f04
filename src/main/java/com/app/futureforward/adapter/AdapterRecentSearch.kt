/*
 * Shows recent searches as rows that display each entry's first product name. Tapping the name
 * opens the product details screen, and tapping the cross icon passes the entry's id to a listener
 * supplied by the caller. The list is read live on each count and bind, so any removal must happen
 * in the caller's list.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseGetRecentSearchList
import com.app.futureforward.ui.activity.product.ActivityProductdetails

class AdapterRecentSearch(val context: Context?,var listRecentSearch:ArrayList<ResponseGetRecentSearchList.Allsearche>,var listener:RemoveRecentProduct) :
    RecyclerView.Adapter<AdapterRecentSearch.ViewHolder>() {
        /**
         * This is copied from listener on every bind, so it is null until the first row binds.
         */
        private var removeRecentProduct:RemoveRecentProduct?=null
    interface RemoveRecentProduct{
        fun Onclick(id:String)
    }
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_recent_search, parent, false)


        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return listRecentSearch.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This assignment runs before either click handler can fire, which makes the later
        // non-null assertion hold.
        removeRecentProduct = listener

        holder.itemView.findViewById<AppCompatTextView>(R.id.tvproductname).text =
        listRecentSearch[position].productdetails[0].product_name
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvproductname).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent = Intent(context,ActivityProductdetails::class.java)
                // The product field is sent as productId, while the entry's _id is kept for
                // removal.
                intent.putExtra("productId",listRecentSearch[position].product)
                context!!.startActivity(intent)
            }

        })

        holder.itemView.findViewById<AppCompatImageView>(R.id.imgCrossUser).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
               // This sends the search record's _id rather than the product id, so the listener
               // knows which recent-search entry to drop.
               removeRecentProduct!!.Onclick(listRecentSearch[position]._id)
            }

        })
    }


}
