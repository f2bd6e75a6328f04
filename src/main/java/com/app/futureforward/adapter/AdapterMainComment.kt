/*
 * Shows the top-level comments of a post in a RecyclerView. Each row shows the author's name,
 * avatar, text, like count, relative post time and a heart icon, and rows with replies get a
 * nested AdapterChildReplyComment. The host activity must be an ActivityComments, because comp_id,
 * postId, value and compName are read by casting it. A heart tap goes to the WishListListener, and
 * the reply link opens ReplyActivity with this comment's data.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.app.Activity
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
import kotlinx.android.synthetic.main.comment_recycler_view_item.view.*

import java.util.ArrayList

/**
 * context is dereferenced with !! during binding and in timefunction, so it must be non-null
 * whenever rows are bound.
 */
class AdapterMainComment(val context: Context?, val listComments: ArrayList<ResponseUserLikes.PostDetails.Totalcomment>, val activity: Activity,
                         val status: WishListListener, val listener: AdapterChildReplyComment.WishListListenerChild ) :
    RecyclerView.Adapter<AdapterMainComment.ViewHolder>() {

    /**
     * These are milliseconds per unit: a minute is 60,000, an hour is 3,600,000 and a day is
     * 86,400,000, all within Int range.
     */
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS


    /**
     * This is set again from status on every bind, so the heart click's !! only runs after at
     * least one bind has assigned it.
     */
    var listenerWishlist : WishListListener?=null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){}
    interface WishListListener {
        /**
         * This adapter always passes is_reply as 0 because its rows are top-level comments.
         */
        fun onClick(comment_id: String, is_reply: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView : View = LayoutInflater.from(context).inflate(R.layout.comment_recycler_view_item,parent,false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listComments.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listenerWishlist=status

        // The like count is the size of totalcommentlike, not a stored number.
        holder.itemView.tvLkes.text = listComments[position].totalcommentlike.size.toString() +" Likes"
        Glide.with(context!!).load("${ApiClient.SERVER}/"  + listComments[position].userdetails.profilepic)
            .apply(RequestOptions().placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).override(500, 500))
            .into(holder.itemView.civUserImage)
        holder.itemView.tvUserName.text = listComments!![position].userdetails.full_name

        holder.itemView.tvPost.text = listComments!![position].commenttext

        // When a comment has replies, the nested list gets the parent comment's id, avatar URL,
        // name and text, plus the post and competition ids taken from the host activity.
        if (listComments.get(position).totalcommentsreply.size!=0){
            holder.itemView.rvReplyComment.adapter =
                AdapterChildReplyComment(context,
                    listComments.get(position).totalcommentsreply,
                    listComments.get(position)._id,
                    "${ApiClient.SERVER}/"+listComments.get(position).userdetails.profilepic,
                    listComments.get(position).userdetails.full_name,
                    listComments.get(position).commenttext,
                    (activity as ActivityComments).comp_id,
                    activity.postId,
                    listComments.get(position).userdetails._id,
                    activity,
                    listener,
                    listComments.get(position).is_liked.isEmpty(),
                    listComments.get(position).totalcommentlike.size.toString()
                )
        } else {
            // Rows are recycled, so clearing the adapter stops a comment without replies from
            // showing an earlier row's replies.
            holder.itemView.rvReplyComment.adapter = null
        }
        holder.itemView.tvRelpy.setOnClickListener {
            val intent = Intent(context, ReplyActivity::class.java)
            // The click lambda captures position as it was at bind time.
            intent.putExtra("commentId",listComments[position]._id)
            intent.putExtra("mainImage","${ApiClient.SERVER}/"+listComments[position].userdetails.profilepic)
            intent.putExtra("mainUsername",listComments[position].userdetails.full_name)
            intent.putExtra("mainComment",listComments[position].commenttext)
            intent.putExtra("comp_id",(activity as ActivityComments).comp_id)
            intent.putExtra("postid",activity.postId)
            intent.putExtra("id",listComments[position].userdetails._id)
            // This forwards the already-rendered relative time, which timefunction writes below
            // before any click can happen.
            intent.putExtra("time",holder.itemView.tvTime.text.toString())

            // This is true when is_liked is empty, the same condition that shows the unliked
            // heart.
            intent.putExtra("wishlist",listComments[position].is_liked.isEmpty())
            intent.putExtra("liketotal",listComments[position].totalcommentlike.size.toString())
            intent.putExtra("value",activity.value)
            intent.putExtra("compName",activity.compName)
            activity.startActivity(intent)
            // The comments screen finishes after ReplyActivity starts, so it is not left
            // underneath.
            activity.finish()
        }

       val time_now = System.currentTimeMillis().toLong()
        val time_post = listComments[position].created_on.toLong()
        // The returned English string is not used here; only the TextView text matters.
        timefunction(time_now,time_post!!,holder.itemView.tvTime)


        holder.itemView.ivLikemain.setOnClickListener {
            listenerWishlist!!.onClick(listComments[position]._id,0)
        }

        // The icon is set on every bind so a recycled row does not keep another comment's like
        // state.
        if (listComments[position].is_liked.isEmpty()){
            holder.itemView.ivLikemain.setImageResource(R.drawable.heart_unlike)
        }else{
            holder.itemView.ivLikemain.setImageResource(R.drawable.heart_like)
        }
    }

    // Shows the time elapsed since the comment was posted and returns it as English text.
    private fun timefunction(now: Long, time: Long,tvPosttime: TextView): String {

        // A created_on later than now gives a negative difference, which also lands in this "just
        // now" case.
        if (now - time < MINUTE_MILLIS) {
            tvPosttime.text = context!!.getString(R.string.tvJustnow)
            return "just now"
        }
        if (now - time < MINUTE_MILLIS * 2) {
            tvPosttime.text = context!!.getString(R.string.tvMinuteago)
            return "a minute ago"
        }
        // Whole minutes are truncated; for example, 185,000 ms passes the 60,000 and 120,000
        // checks and gives 185,000 / 60,000 = 3.
        if (now - time < MINUTE_MILLIS * 50) {
            tvPosttime.text = ((now - time) / MINUTE_MILLIS).toString() + " " +context!!.getString(R.string.tvMinuteago)
            return ((now - time) / MINUTE_MILLIS).toString() + " minutes ago"
        }
        // From 50 up to 89 minutes, the single-hour label is shown without a number.
        if (now - time < MINUTE_MILLIS * 90) {
            tvPosttime.text = context!!.getString(R.string.tvHourago)
            return "an hour ago"
        }
        // For example, 18,000,000 ms divided by 3,600,000 shows 5 with the hour label.
        if (now - time < HOUR_MILLIS * 24) {
            tvPosttime.text = ((now - time) / HOUR_MILLIS).toString() + " " + context!!.getString(R.string.tvHourago)
            return ((now - time) / HOUR_MILLIS).toString() + " hours ago"
        }
        if (now - time < HOUR_MILLIS * 48) {
            tvPosttime.text = context!!.getString(R.string.tvYesterday)
            return "yesterday"
        }
        // Anything 48 hours or more shows whole days; for example, 200,000,000 ms divided by
        // 86,400,000 gives 2.
        tvPosttime.text = ((now - time) / DAY_MILLIS).toString() + " " + context!!.getString(R.string.tvdaysago)
        return ((now - time) / DAY_MILLIS).toString() + " days ago"
    }
}
