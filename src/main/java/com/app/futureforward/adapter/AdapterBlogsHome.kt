/*
 * Shows home-screen blog posts as cards, one per entry in listBlog, each with a featured image
 * loaded by Glide and a decoded title. Tapping a card opens ActivityBlogDesc with the post's link
 * and title as extras. The context is dereferenced with !! on both bind and tap, so it must be
 * non-null whenever rows are bound or clicked.
 */
package com.app.futureforward.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseHomeBlogList.ResponseHomeBlogListItem
import com.app.futureforward.ui.activity.home.ActivityBlogDesc
import com.app.futureforward.utils.encodeHtmlToString
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.card_blogs_home.view.*

class AdapterBlogsHome(
    val context: Context?,
    val listBlog: ArrayList<ResponseHomeBlogListItem>,
    val imagesArray: ArrayList<Int>
) : RecyclerView.Adapter<AdapterBlogsHome.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder = ViewHolder(
            inflater.inflate(
                R.layout.card_blogs_home, parent,
                false
            )
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return listBlog.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val reqOption = RequestOptions()
        // Caching both the original and the transformed image on disk lets a re-bound row load
        // from disk instead of the network.
        reqOption.diskCacheStrategy(DiskCacheStrategy.ALL)
        // The image address is the source URL of the first featured-media entry in the embedded
        // data; the safe calls make it null when the embedded block or its media list is missing.
        // thumbnail(0.5f) shows a half-resolution version first, and one placeholder drawable
        // covers both loading and failure.
        val thumbnail: RequestBuilder<Drawable> =
            Glide.with(context!!).load(listBlog.get(position).get_embedded()?.wpFeaturedmedia?.get(0)?.sourceUrl)
                .thumbnail(0.5f).placeholder(R.drawable.placeholder_first)
                .error(R.drawable.placeholder_first)
                .apply(reqOption)
        thumbnail?.into(holder.itemView.ivblog)
        // The rendered title may hold HTML entities, so it passes through encodeHtmlToString
        // before display.
        holder.itemView.tvName_blog.text = encodeHtmlToString(listBlog.get(position)?.title?.rendered)
        holder.itemView.cardView.setOnClickListener {
            // The position is the one captured at bind time, and the title sent as an extra is the
            // raw rendered string, not the decoded text shown on the card.
            var link = listBlog.get(position)?.link
            val i = Intent(context, ActivityBlogDesc::class.java)
            i.putExtra("url", link)
            i.putExtra("title", listBlog.get(position)?.title?.rendered)
            context!!.startActivity(i)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

}
