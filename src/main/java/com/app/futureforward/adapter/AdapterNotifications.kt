/*
 * Fills each RecyclerView row with one home notification: the sender's avatar and name, an
 * optional post thumbnail, the notification text and its date. Glide loads both images from the
 * server by relative path and shows placeholders when a path is missing. The notification_type
 * then overrides the sender name and, for some types, the text. Tapping a row of type 4, 5 or 6
 * opens the comments screen for that notification's competition post.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.model.response.ResponseHomeNotifications
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments
import com.app.futureforward.utils.DateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

/**
 * context is used for inflation and Glide and is dereferenced with !!, so it must be non-null
 * before any row is bound. activity is dereferenced only when a row of type 4 to 6 is tapped.
 */
class AdapterNotifications(
    val context: Context?,
    val activity: Activity?,
    val notilist: ArrayList<ResponseHomeNotifications.Notificationlist>
) :
    RecyclerView.Adapter<AdapterNotifications.ViewHolder>() {


    /**
     * The holder keeps no view references, so each bind looks up the row's child views by id.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.card_notifications, parent, false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return notilist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only the first entry of from_user_details supplies the avatar and name.
        if (notilist[position].from_user_details.isNotEmpty()) {
            if (notilist[position].from_user_details[0].profilepic != null) {
                Glide.with(context!!)
                    .load("${ApiClient.SERVER}/" + notilist[position].from_user_details[0].profilepic)
                    .apply(
                        RequestOptions().placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).override(
                            160,
                            160
                        )
                    )
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.ivprofileUser))

            } else {
                // The Glide request is cleared before the placeholder is set, so an image load
                // started for this recycled row's earlier item cannot replace the placeholder
                // later.
                Glide.with(context!!).clear(holder.itemView.findViewById<CircleImageView>(R.id.ivprofileUser))
                holder.itemView.findViewById<CircleImageView>(R.id.ivprofileUser).setImageResource(R.drawable.user_placeholder)
            }

            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text =
                notilist[position].from_user_details[0].full_name

        } else {
            Glide.with(context!!).clear(holder.itemView.findViewById<CircleImageView>(R.id.ivprofileUser))
            holder.itemView.findViewById<CircleImageView>(R.id.ivprofileUser).setImageResource(R.drawable.user_placeholder)
            // The name is emptied so a recycled row does not keep an earlier sender's name.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text = ""
        }

        // Visibility is set in both branches because rows are recycled, and a hidden thumbnail
        // would otherwise stay hidden for an item that has an image.
        if (notilist[position].image != null) {
            holder.itemView.findViewById<CircleImageView>(R.id.ivpost).visibility = View.VISIBLE


            Glide.with(context!!)
                .load("${ApiClient.SERVER}/" + notilist[position].image)
                .transform()
                .apply(
                    RequestOptions().placeholder(R.drawable.placeholder_first).error(R.drawable.placeholder_first).override(
                        120,
                        120
                    )
                )
                .into(holder.itemView.findViewById<CircleImageView>(R.id.ivpost))
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.ivpost).visibility = View.GONE


        }
        // A null text shows "No Content". Types 1 and 2 replace this text below.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostcoment).text = notilist[position].notification_text ?: "No Content"

        val notificationType = notilist[position].notification_type

        // Types 1, 2 and 3 show "Admin Generated" over the sender name set above. Types 1 and 2
        // also show fixed order messages, while type 3 keeps the server text.
        if (notificationType == 3) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text =
                "Admin Generated"
        } else if (notificationType == 1) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text =
                "Admin Generated"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostcoment).text =
                "Order placed successfully."
        } else if (notificationType == 2) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text =
                "Admin Generated"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostcoment).text =
                "Order cancelled successfully."
        } else if ((notificationType == 4 || notificationType == 5 || notificationType == 6) && !notilist[position].notification_text.isNullOrEmpty()) {

            // Capitalize the first letter, lowercase the rest and end with a period
            val text1 = notilist[position].notification_text?.substring(0, 1)?.uppercase(Locale.getDefault())

            // The empty-text check in the condition keeps substring(0, 1) from failing on an empty
            // string. For example, "NEW COMMENT" becomes "N" + "ew comment" + ".", giving "New
            // comment.", with case mapped by the device locale.
            val text2 = notilist[position].notification_text?.substring(1)?.lowercase(Locale.getDefault())

            val finalText = text1 + text2 + "."

            holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostcoment).text = finalText

        }



        // created_on is converted to a string before DateUtils formats it for display.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvNotiDate).text =
            DateUtils.getDateFromTimestamp(notilist[position].created_on.toString())



        // Each bind sets a new listener, replacing the previous item's listener, and it captures
        // this bind's position and type. Taps on rows of other types do nothing.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlNotifications).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                if (notificationType == 4 || notificationType == 5 || notificationType == 6) {

                    val intent = Intent(activity, ActivityComments::class.java)
                    // ActivityComments receives the post id and the marker "noti" in "value".
                    intent.putExtra("postId", notilist[position].competition_post_id)
                    intent.putExtra("value", "noti")
                    activity!!.startActivity(intent)
                }

            }

        })

    }


}
