/*
 * Lists subcategories with their name and a server image loaded through Glide. Tapping a card
 * branches on haschild. A leaf opens ActivityProductlist with the subcategory id and the full
 * categoryList. A parent opens another ActivitySubCategoryList for its children, passing its id
 * and name.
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
import com.app.futureforward.model.response.ResponseSubcategoryList
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist
import com.app.futureforward.ui.activity.product_categories.ActivitySubCategoryList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.card_subcategory.view.*

import java.util.ArrayList

class AdapterSubcategories(
    val context: Context?,
    val subcategories: ArrayList<ResponseSubcategoryList.Catgorylist>,
    val categoryList: ArrayList<ResponseCategoryList.Categorylist>?
) : RecyclerView.Adapter<AdapterSubcategories.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.card_subcategory, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return subcategories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tvSubcatname.setText(subcategories[position].categories_name)

        // The image URL is ApiClient.SERVER, a slash, then the item's image path. The same
        // drawable serves as placeholder and error image, and the result is resized to 500 by 500.
        // context!! requires a non-null context at bind time.
        Glide.with(context!!)
            .load("${ApiClient.SERVER}/" + subcategories[position].image)
            .apply(
                RequestOptions.placeholderOf(R.drawable.camerapic).error(R.drawable.camerapic)
                    .override(500, 500)
            ).into(holder.itemView.ivSubcat)
        holder.itemView.llSubCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var bundle =Bundle()
                var intent: Intent? = null
                // A haschild of 0 marks a leaf and 1 marks a parent. Any other value, or null,
                // leaves intent null, so the tap does nothing.
                if (subcategories[position].haschild==0) {
                    intent =
                        Intent(context, ActivityProductlist::class.java)
                    // categoryList travels in a Bundle under "mainArray", next to the "scr" and
                    // "subcatId" extras, and the Bundle is merged into the intent afterwards.
                    bundle.putParcelableArrayList("mainArray", categoryList)
                    intent.putExtra("scr","subcategories")
                    intent.putExtra("subcatId", subcategories[position]._id)
                    intent.putExtras(bundle)
                } else if (subcategories[position].haschild != null && subcategories[position].haschild==1) {
                    intent = Intent(context, ActivitySubCategoryList::class.java)
                    // The child screen gets the id and the display name, but not categoryList.
                    intent.putExtra("subcatId", subcategories[position]._id)
                    intent.putExtra("catName", subcategories[position].categories_name)
                }

                if (intent != null) context.startActivity(intent)
            }

        })
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
