/*
 * Shows product categories as cards in a list and routes a tap to the next screen. On bind, each
 * card gets the category name re-cased, plus the category image loaded with Glide from the API
 * server or a camera placeholder. The category's haschild flag picks the screen a tap opens. A
 * flag of 0 opens the product list, and the category list passed along is read from the hosting
 * ActivityCategoryList. Any other value opens the subcategory list, passing this adapter's own
 * list and the re-cased name.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.ui.activity.product_categories.ActivityCategoryList
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist
import com.app.futureforward.ui.activity.product_categories.ActivitySubCategoryList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.card_category.view.*

import java.util.ArrayList

class AdapterCategories(
    val context: Context?,
    val categoryList: ArrayList<ResponseCategoryList.Categorylist>
) : RecyclerView.Adapter<AdapterCategories.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The name must be non-null (the !! throws) and at least one character long, or
        // substring(0, 1) throws.
        val original = categoryList[position].categories_name!!
        // Upper-cases the first character and lower-cases the rest, so "sHOES" becomes "Shoes";
        // this value is also sent as catName below.
        val x =
            original.substring(0, 1).uppercase().plus(original.substring(1).lowercase())

        holder.itemView.tvCatName.text = x
        // The image field holds a path relative to ApiClient.SERVER, joined with a slash.
        if (categoryList[position].image != null) {
            Glide.with(context!!)
                .load("${ApiClient.SERVER}/" + categoryList[position].image)
                .apply(
                    RequestOptions().placeholder(R.drawable.cameraa).error(R.drawable.cameraa)
                        .override(500, 500)
                ).into(holder.itemView.ivcat)
        } else {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // image can't replace the placeholder set next.
            Glide.with(holder.itemView).clear(holder.itemView.ivcat)
            holder.itemView.ivcat.setImageResource(R.drawable.cameraa)
        }
        val haschild = categoryList[position].haschild
        holder.itemView.llCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This branch casts context to ActivityCategoryList and needs that host, or the
                // cast throws ClassCastException.
                if (haschild == 0) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "mainArray",
                        (context as ActivityCategoryList).categoryList
                    )
                    val intent = Intent(context, ActivityProductlist::class.java)
                    intent.putExtra("scr", "cat")
                    intent.putExtras(bundle)
                    intent.putExtra("subcatId", categoryList[position]._id)
                    context.startActivity(intent)
                } else {

                    val bundle = Bundle()
                    // Here the subcategory screen gets this adapter's list, not the host
                    // activity's list.
                    bundle.putParcelableArrayList("mainArray", categoryList)
                    val intent = Intent(context, ActivitySubCategoryList::class.java)
                    intent.putExtra("subcatId", categoryList[position]._id)
                    intent.putExtra("catName", x)
                    intent.putExtra("scr", "cat")
                    intent.putExtras(bundle)
                    context!!.startActivity(intent)
                }
            }
        })

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
