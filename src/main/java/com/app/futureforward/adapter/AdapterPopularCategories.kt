/*
 * Fills a RecyclerView of category cards from a nullable category list. Each row shows the
 * category name with only its first letter in capitals, and an image loaded with Glide from the
 * server that falls back to a camera placeholder. Tapping a card opens either the product list or
 * the subcategory list, chosen by the category's haschild flag. Both intents carry the whole list,
 * the tapped id, a "home" screen tag and the cart count read from the hosting home activity, so
 * the context must be an ActivityNewHome or an ActivityHome.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.ui.activity.home.ActivityHome
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.activity.product_categories.ActivityProductlist
import com.app.futureforward.ui.activity.product_categories.ActivitySubCategoryList
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

class AdapterPopularCategories(val context: Context?, val categoryList: ArrayList<ResponseCategoryList.Categorylist>?) : RecyclerView.Adapter<AdapterPopularCategories.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.card_popular_categories, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null by the time the RecyclerView asks for a count; an empty list
        // gives zero rows.
        return categoryList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Category name with the first letter upper-cased and the rest lower-cased
        val upperString = StringBuilder().append(categoryList!![position].categories_name!!
                .substring(0, 1).uppercase(Locale.getDefault())).append(categoryList[position].categories_name!!
                .substring(1).lowercase(Locale.getDefault())).toString()
        // For a name such as "hOME dECOR" the text becomes "Home decor"; the name must be non-null
        // and at least one character long for the substring calls above.
        val demo = holder.itemView.findViewById<AppCompatTextView>(R.id.tvItems)
        demo.text = upperString
        val image = holder.itemView.findViewById<AppCompatImageView>(R.id.ivcatt)
        image.setBackgroundResource(android.R.color.transparent)
        if (categoryList[position].image != null) {
            // The URL joins the server base and the stored image path with a slash; the same
            // placeholder shows while loading and on error, and the image is sized to 500 by 500.
            Glide.with(context!!)
                    .load("${ApiClient.SERVER}/" + categoryList[position].image)
                    .apply(RequestOptions.placeholderOf(R.drawable.camerapic).error(R.drawable.camerapic).override(500, 500))
                    .into(image)
        } else {
            // Clearing cancels any load still aimed at this recycled view, so an earlier row's
            // image cannot replace the placeholder.
            Glide.with(context!!).clear(image)
            image.setImageResource(R.drawable.camerapic)
        }
        // A haschild of 0 leads straight to products; any other value leads to subcategories.
        val haschild = categoryList[position].haschild
        holder.itemView.findViewById<LinearLayout>(R.id.llPopularCat).setOnClickListener {
            val pos: Int = position
            if (haschild == 0) {
                val bundle1 = Bundle()
                bundle1.putParcelableArrayList("mainArray", categoryList)
                val intent = Intent(context, ActivityProductlist::class.java)
                intent.putExtra("scr", "home")
                intent.putExtra("subcatId", categoryList[pos]._id)
                // The adapter's context is the home it sits in, whose cartCount is passed on as
                // "cartvalue".
                intent.putExtra("cartvalue", if (context is ActivityNewHome) context.cartCount else (context as ActivityHome).cartCount)
                intent.putExtras(bundle1)
                context.startActivity(intent)
            } else {
                val bundle1 = Bundle()
                bundle1.putParcelableArrayList("mainArray", categoryList)
                val intent = Intent(context, ActivitySubCategoryList::class.java)
                intent.putExtra("subcatId", categoryList[pos]._id)
                intent.putExtra("scr", "home")
                // The subcategory screen also gets the formatted name built above as its title
                // text.
                intent.putExtra("catName", upperString)
                intent.putExtra("cartvalue", if (context is ActivityNewHome) context.cartCount else (context as ActivityHome).cartCount)
                intent.putExtras(bundle1)
                context.startActivity(intent)
            }
        }
    }
}
