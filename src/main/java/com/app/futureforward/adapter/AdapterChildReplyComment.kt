/*
 * Lists the replies under one comment, one row per reply. Each row shows the replier's picture,
 * name and like count, an optional tagged user, the reply text and a relative posting time.
 * Tapping the heart passes the reply's id and the flag 1 to the WishListListenerChild given to the
 * constructor. Tapping reply opens ReplyActivity, loaded with the parent comment's details fixed
 * at construction plus the time text this row shows, then finishes the host ActivityComments. The
 * millisecond constants set the cut-offs timefunction uses to turn the reply's age into text.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments
import com.app.futureforward.ui.activity.competition.entries.comment.ReplyActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.reply_comment_recycler_view_item.view.*

import java.util.ArrayList

class AdapterChildReplyComment(
    val context: Context?,
    val list: ArrayList<ResponseUserLikes.PostDetails.Totalcomment.Totalcommentsreply>,
    val _id: String,
    val image: String,
    val fullName: String,
    val commenttext: String,
    val compId: String,
    val postId: String,
    val _tagId: String,
    val activity: ActivityComments,
    val listener: WishListListenerChild,
    val wishlistkey: Boolean,
    val liketotal: String
) :
    RecyclerView.Adapter<AdapterChildReplyComment.ViewHolder>() {

    /**
     * Copied from the listener constructor argument at each bind and read by the heart's click
     * handler.
     */
    var listenerWishlistchild: WishListListenerChild? = null
    var like = 0

    interface WishListListenerChild {
        fun onClickChild(comment_id: String, is_reply: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.reply_comment_recycler_view_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listenerWishlistchild=listener
        holder.itemView.apply {
            // The count is the size of the reply's like list.
            tvLikes.text = list[position].totalcommentlike.size.toString() + " Likes"
        }

        // Each reply needs at least one userdetails entry, since index 0 is read for both picture
        // and name.
        Glide.with(context!!)
            .load("${ApiClient.SERVER}/" + list[position].userdetails[0].profilepic)
            .apply(
                RequestOptions().placeholder(R.drawable.user_placeholder)
                    .error(R.drawable.user_placeholder).override(120, 120)
            ).into(holder.itemView.civUserImage)
        holder.itemView.tvUserName.text = list[position].userdetails[0].full_name
        val tv_tag_user: TextView = holder.itemView.tvtaguser
        // Only the first tagged user is shown; with none, the tag view is hidden.
        if (list[position].taggeduserdetails.size != 0) {
            tv_tag_user.visibility = View.VISIBLE
            tv_tag_user.text = "#" + list[position].taggeduserdetails[0].full_name
        } else {
            tv_tag_user.visibility = View.GONE
        }

        holder.itemView.tvPost.text = list[position].commenttext
        holder.itemView.ivLikechild.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listenerWishlistchild!!.onClickChild(list[position]._id, 1)
            }
        })


        // An empty is_liked list means the current user hasn't liked this reply, so the outline
        // heart is shown.
        if (list[position].is_liked.isEmpty()) {
            holder.itemView.ivLikechild.setImageResource(R.drawable.heart_unlike)
        } else {
            holder.itemView.ivLikechild.setImageResource(R.drawable.heart_like)
        }

        val now = System.currentTimeMillis()
        // created_on must parse as a whole number of milliseconds, or toLong throws
        // NumberFormatException.
        val ago = list[position].created_on.toLong()
        val tv_time = holder.itemView.tvTime
        timefunction(now, ago, tv_time)

        holder.itemView.tvRelpy.setOnClickListener {
            val intent = Intent(context, ReplyActivity::class.java)
            intent.putExtra("commentId", _id)
            intent.putExtra("mainImage", image)
            intent.putExtra("mainUsername", fullName)
            intent.putExtra("mainComment", commenttext)
            intent.putExtra("comp_id", compId)
            intent.putExtra("postid", postId)
            intent.putExtra("id", _tagId)
            // The time text is read from the view, which timefunction filled just above.
            intent.putExtra("time", tv_time.text.toString())
            intent.putExtra("wishlist", wishlistkey)
            intent.putExtra("liketotal", liketotal)
            // value and compName are read from the activity at tap time, not at bind time.
            intent.putExtra("value", activity.value)
            intent.putExtra("compName", activity.compName)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Works through thresholds from smallest to largest on diff = now - ago, and the first match
     * sets the view text from string resources. A diff of 1,800,000 ms is 30 minutes, so it shows
     * "30" plus the minute string. A diff of 70 minutes falls between 50 and 90 minutes and shows
     * the single-hour string. A diff of 5 hours shows "5" plus the hour string. A zero or negative
     * diff counts as under a minute.
     */
    private fun timefunction(now: Long, ago: Long, tvPosttime: TextView): String {
        val diff = now - ago
        if (diff < MINUTE_MILLIS) {
            tvPosttime.setText(context!!.getString(R.string.tvJustnow))
            return "just now"
        } else if (diff < 2 * MINUTE_MILLIS) {
            tvPosttime.setText(context!!.getString(R.string.tvMinuteago))
            return "a minute ago"
        } else if (diff < 50 * MINUTE_MILLIS) {
            tvPosttime.setText((diff / MINUTE_MILLIS).toString() + " " + context!!.getString(R.string.tvMinuteago))
            return (diff / MINUTE_MILLIS).toString() + " minutes ago"
        } else if (diff < 90 * MINUTE_MILLIS) {
            tvPosttime.setText(context!!.getString(R.string.tvHourago))
            return "an hour ago"
        } else if (diff < 24 * HOUR_MILLIS) {
            tvPosttime.setText((diff / HOUR_MILLIS).toString() + " " + context!!.getString(R.string.tvHourago))
            return (diff / HOUR_MILLIS).toString() + " hours ago"
        } else if (diff < 48 * HOUR_MILLIS) {
            tvPosttime.setText(context!!.getString(R.string.tvYesterday))
            return "yesterday"
        } else {
            // Integer division drops the remainder, so 2.9 days shows as 2.
            tvPosttime.setText((diff / DAY_MILLIS).toString() + " " + context!!.getString(R.string.tvdaysago))
            return (diff / DAY_MILLIS).toString() + " days ago"
        }
    }

    /**
     * These are Int instance properties, initialized at construction, so they're set before any
     * bind calls timefunction. DAY_MILLIS (86,400,000) and 48 hours (172,800,000) both fit in Int.
     */
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS
}
