/*
 * Binds reply comments to rows of a RecyclerView, showing the like count, the first user's avatar
 * and name, an optional tag, the text, the like state and a relative post time. A tap on the heart
 * sets the hosting ReplyActivity's key to "child", then passes the reply id and 1 to the listener.
 * A tap on reply writes the author's id and a hashtag into that activity and its edmsg field. The
 * activity must be a ReplyActivity, or both taps fail on the cast. Time labels compare created_on
 * with the clock at bind time, not live.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseReplyComment
import com.app.futureforward.ui.activity.competition.entries.comment.ReplyActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.reply_comment_recycler_view_item.view.*

class AdapterReplyComment(val context: Context?, val list: ArrayList<ResponseReplyComment.Commentsreply>, val activity: Activity, val listener: WishListListenerChild) : RecyclerView.Adapter<AdapterReplyComment.ViewHolder>() {
    var like: Int = 0
    // Millisecond units kept as Int; a day is 86,400,000, which fits.
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS
    // Filled from listener on each bind, so the heart handler's non-null assertion holds once any
    // row is bound.
    var listenerWishlistchild: WishListListenerChild? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterReplyComment.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.reply_comment_recycler_view_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listenerWishlistchild = listener
        // The count is the size of the totallikes list.
        holder.itemView.tvLikes.text = list[position].totallikes.size.toString()+" Likes"
        // Only userdetails[0] is read here and below, so an empty list throws; the avatar is sized
        // to 500x500 and falls back to the placeholder while loading or on error.
        Glide.with(context!!).load("${ApiClient.SERVER}/" + list[position].userdetails[0].profilepic)
            .apply(RequestOptions.placeholderOf(R.drawable.user_placeholder).error(R.drawable.user_placeholder).override(500, 500)).into(holder.itemView.civUserImage)

        holder.itemView.tvUserName.text = list[position].userdetails[0].full_name
        // Setting GONE in the else branch matters because rows are recycled and would keep an
        // earlier tag.
        if (list[position].taggeduserdetails.isNotEmpty()) {
             holder.itemView.tvtaguser.visibility = View.VISIBLE
            holder.itemView.tvtaguser.text = "#" + list[position].taggeduserdetails[0].full_name
        }
        else holder.itemView.tvtaguser.visibility = View.GONE
        holder.itemView.tvPost.text = list[position].commenttext
        holder.itemView.ivLikechild.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
               (activity as ReplyActivity).key = "child"
                // The key is set before the callback so the activity sees "child" when it handles
                // this like; 1 marks it as a reply.
                listenerWishlistchild!!.onClickChild(list[position]._id, 1)
            }
        })
        // An empty is_liked list shows the open heart; any entry shows the filled one.
        if (list[position].is_liked.isEmpty()) {
            holder.itemView.ivLikechild.setImageResource(R.drawable.heart_unlike)
        } else holder.itemView.ivLikechild.setImageResource(R.drawable.heart_like)

        holder.itemView.tvRelpy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as ReplyActivity).taggedUserId=list[position].userdetails[0]._id
                // For full_name "Ana" the hashtag is "#Ana ", and the trailing space lets typing
                // continue after it.
                activity.hashtag = "#" + list[position].userdetails[0].full_name + " "
                activity.findViewById<AppCompatEditText>(R.id.edmsg).setText(activity.hashtag)
            }
        })
        val now = System.currentTimeMillis()
        // Read as epoch milliseconds, since it is subtracted from currentTimeMillis.
        val time = list[position].created_on.toLong()

        // Only the text set on tvTime is used; the returned string is dropped.
        timefunction(now, time, holder.itemView.tvTime)

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface WishListListenerChild {
        fun onClickChild(comment_id: String, is_reply: Int)
    }

    // Shows the time elapsed since the reply in tvPosttime and returns it as English text.
    private fun timefunction(now: Long, time: Long, tvPosttime: TextView): String {
        // A created_on in the future gives a negative diff and so shows just now.
        val diff = now - time
        return when {
            diff < MINUTE_MILLIS -> {
                tvPosttime.text = context!!.getString(R.string.tvJustnow)
                "just now"
            }
            diff < 2 * MINUTE_MILLIS -> {
                tvPosttime.text = context!!.getString(R.string.tvMinuteago)
                "a minute ago"
            }
            diff < 50 * MINUTE_MILLIS -> {
                // Integer division truncates, so 2 min 59 s is never reached here, while 49 min 59
                // s shows 49.
                tvPosttime.text = (diff / MINUTE_MILLIS).toString() + " " + context!!.getString(R.string.tvMinuteago)
                (diff / MINUTE_MILLIS).toString() + " minutes ago"
            }
            // From 50 up to 89 minutes the label is the single-hour string, e.g. 75 minutes.
            diff < 90 * MINUTE_MILLIS -> {
                tvPosttime.text = context!!.getString(R.string.tvHourago)
                "an hour ago"
            }
            diff < 24 * HOUR_MILLIS -> {
                // Hours are truncated too, so 3 h 30 min (12,600,000 ms) shows 3.
                tvPosttime.text = (diff / HOUR_MILLIS).toString() + " " + context!!.getString(R.string.tvHourago)
                (diff / HOUR_MILLIS).toString() + " hours ago"
            }
            diff < 48 * HOUR_MILLIS -> {
                tvPosttime.text = context!!.getString(R.string.tvYesterday)
                "yesterday"
            }
            else -> {
                // From 48 hours on, whole days are shown, so 50 hours gives 2.
                tvPosttime.text = (diff / DAY_MILLIS).toString() + " " + context!!.getString(R.string.tvdaysago)
                (diff / DAY_MILLIS).toString() + " days ago"
            }
        }
    }
}
