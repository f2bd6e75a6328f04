/*
 * Shows the users who liked a post as rows of avatar and name, one row per entry in the like list
 * passed in. Each row reads only the first item of its userdetails list. The avatar is loaded by
 * Glide from the server base URL plus the stored path, with a placeholder while loading and on
 * error, and rows without a picture get the placeholder directly.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.model.response.ResponseUserLikes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

class AdapterUserLikes(
    val context: Context?,
    val listLikes: ArrayList<ResponseUserLikes.PostDetails.Totallike>
) : RecyclerView.Adapter<AdapterUserLikes.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.card_user_likes, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listLikes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Precondition: every like entry carries at least one userdetails item, since get(0)
        // throws IndexOutOfBoundsException on an empty list.
        if (listLikes.get(position).userdetails.get(0).profilepic != null) {
            // The URL is SERVER, a slash, then the relative path, so a path uploads/a.jpg becomes
            // SERVER/uploads/a.jpg. The force-unwrap throws if context is null, and override(500,
            // 500) makes Glide decode to 500 by 500 pixels.
            Glide.with(context!!)
                .load(
                    "${ApiClient.SERVER}/" + listLikes.get(position).userdetails
                        .get(0).profilepic
                )
                .apply(
                    RequestOptions.placeholderOf(R.drawable.user_placeholder)
                        .error(R.drawable.user_placeholder).override(500, 500)
                )
                .into(
                    holder.itemView.findViewById<CircleImageView>(R.id.ivProductList)
                )
        } else {
            val ivProfile = holder.itemView.findViewById<CircleImageView>(R.id.ivProductList)
            // Clearing cancels any Glide load still tied to this recycled view, so an earlier
            // row's avatar cannot arrive later and replace the placeholder.
            Glide.with(context!!).clear(ivProfile)
            ivProfile.setImageResource(R.drawable.user_placeholder)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text =
            listLikes.get(position).userdetails.get(0).full_name
    }

}
