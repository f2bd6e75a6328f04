/*
 * Binds a mixed list of competition entries and text rows into a RecyclerView owned by
 * ActivityViewEntries. Each CompetitionParticipant row becomes a post card with an edit or chat
 * button, like state and count, author, a caption with clickable hashtags, the post image and
 * avatar loaded through Glide, a comment count and a relative time. Every other row must be a
 * String and is shown in a header layout. Taps start the edit, chat, comments and likers screens
 * on the activity, or call LikepostListener with the post id. Sharing loads the image as a bitmap,
 * gives it to BmpSaver and waits on its bmpLoader LiveData for a local uri before opening the
 * share chooser.
 */
package com.app.futureforward.adapter

import com.app.futureforward.ApiClient
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.model.response.ResponseViewEntries
import com.app.futureforward.ui.activity.chat.ActivityChat
import com.app.futureforward.ui.activity.competition.ActivityPostCompetition
import com.app.futureforward.ui.activity.competition.entries.ActivityUserLikes
import com.app.futureforward.ui.activity.competition.entries.ActivityViewEntries
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments
import com.app.futureforward.utils.BmpSaver
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.encodeHtmlToString
import com.app.futureforward.utils.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.volokh.danylo.hashtaghelper.HashTagHelper

import java.util.ArrayList

/**
 * The context is cast to ActivityViewEntries and FragmentActivity when sharing, so it has to be
 * that same activity. The listEntries list is read by position on every bind, so it must hold only
 * CompetitionParticipant objects and Strings.
 */
class AdapterViewEntries(
    val context: Context?,
    val activity: ActivityViewEntries,
    val listEntries: ArrayList<Any>,
    val listener: LikepostListener
) : RecyclerView.Adapter<AdapterViewEntries.ViewHolder>() {
    /**
     * View type returned for any row that is not a CompetitionParticipant. Despite its name, that
     * row inflates header_view and shows text.
     */
    private val VIEW_TYPE_LOADING = 1
    var like =0
    private var likepostListener: LikepostListener? = null
    /**
     * Time units in milliseconds for timefunction. A week is 604,800,000, which still fits in an
     * Int.
     */
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS
    private val WEEK_MILLIS  = 7 * DAY_MILLIS
    /**
     * A value of 0 selects the post card layout. It must stay different from VIEW_TYPE_LOADING, or
     * both row kinds would inflate the same layout.
     */
    private var VIEW_TYPE_ITEM =0

    /**
     * Picks the layout from the view type that getItemViewType returns. ViewHolder keeps no view
     * references, so every bind looks up its views again with findViewById.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: AdapterViewEntries.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.card_post_competition, parent, false)
            holder = AdapterViewEntries.ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.header_view, parent, false)
            holder = AdapterViewEntries.ViewHolder(view)
        }


        return holder
    }

    override fun getItemCount(): Int {
        return listEntries.count()
    }

    /**
     * The type check here must match the one in onBindViewHolder, because a non-participant row is
     * later cast straight to String.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listEntries.get(position) is ResponseViewEntries.CompetitionParticipant) {
            VIEW_TYPE_ITEM
        } else{
            VIEW_TYPE_LOADING
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * A recycled holder may still show an earlier post. Because of that, each visibility, image
     * and listener set here is set again on every bind instead of only when it changes.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data= listEntries[position]
        if (data is ResponseViewEntries.CompetitionParticipant) {
            // Only the owner of a post sees the edit button, and only while the competition has
            // not expired. Everyone else sees the chat button. Both branches set both views,
            // because a recycled card would otherwise keep the other row's buttons.
            if (data.own_post == 1 && !activity.isCompetitionExpired) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivChat).visibility=View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivedit).visibility=View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivedit).setOnClickListener {
                    val intent = Intent(activity, ActivityPostCompetition::class.java)
                    intent.putExtra("value", "entryedit")
                    intent.putExtra("comp_id", activity.comp_id)
                    intent.putExtra("image", data.image)
                    intent.putExtra("caption", data.caption)
                    intent.putExtra("location", data.location)
                    intent.putExtra("latitude", data.latitude)
                    intent.putExtra("longitude", data.longitude)
                    // Opens the post screen in edit mode, prefilled with this entry's image,
                    // caption and location, using request code 4 on the activity.
                    activity.startActivityForResult(intent, 4)

                }

            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivChat).visibility=View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivedit).visibility=View.GONE
            }
            // Assigned again on each bind from the constructor listener. This keeps it non-null
            // before the like click handler below asserts it.
            likepostListener = listener

            if (data.is_liked == true) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.like_g)
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivLike)
                    .setImageResource(R.drawable.like)
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.ivlikecount).text = data.totalpostlike.toString()


            if (data.userdetails.full_name != null) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = data.userdetails.full_name
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = "No Name"
            }
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvLoc).text = data.location

            // The caption is set as text first, and the HashTagHelper below is applied to the same
            // TextView afterwards.
            val getTags = data.caption

            holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostTags).text = getTags

            val handleColor = ContextCompat.getColor(context!!, R.color.darkblue)

            // Lets underscores count as part of a hashtag, in addition to the default characters.
            val charRange = charArrayOf('_')
            // A new helper is built for every bound row and stored on the activity, so the
            // activity only ever holds the one from the latest bind. Tapping a tag shows the tag
            // in a toast.
            activity.mTextHashTagHelper = (
                HashTagHelper.Creator.create(
                    handleColor,
                    object : HashTagHelper.OnHashTagClickListener {
                        override fun onHashTagClicked(hashTag: String) {
                            Toast.makeText(activity, hashTag.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }, charRange
                )
            )
            activity.mTextHashTagHelper!!.handle(holder.itemView.findViewById<AppCompatTextView>(R.id.tvPostTags))


            // Adding "/" and then removing it leaves the SERVER value followed directly by
            // data.image. The same pattern builds the avatar URL, while the chat intent keeps the
            // slash.
            var originalString = "${ApiClient.SERVER}/".removeSuffix("/") + data.image

            val logoImagePath: String? = originalString
            if (logoImagePath != null) {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val imageWidth  = displayMetrics.widthPixels
                // The target size keeps the post's aspect ratio at full screen width. For example,
                // with a ratio of 0.75 on a 1080 px wide screen, newHeight is 810.
                val scaleFactor = data.height / data.width
                val newHeight   = (scaleFactor * imageWidth).toInt()
                Glide.with(context!!)
                    .load(logoImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.overrideOf(imageWidth,newHeight))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.drawable.placeholder_first)
                    .addListener(object : RequestListener<Drawable?> {
                        // Hides the card's progress bar whether the load fails or succeeds.
                        // Returning false in both callbacks lets Glide still place the error
                        // drawable or the loaded image into ivPostImage.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            try {
                                holder.itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                            } catch (e: Exception) {
                                Log.e("error", e.toString())
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            try {
                                holder.itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                            } catch (e: Exception) {
                                Log.e("error", e.toString())
                            }
                            return false
                        }

                    }).into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivPostImage))

            }


            // With no profile picture, the avatar view shows the placeholder.
            if (data?.userdetails?.profilepic.isNullOrEmpty()) {
                // Clearing first cancels any avatar load still pending on this recycled view, so
                // that load cannot later overwrite the placeholder.
                Glide.with(context!!).clear(holder.itemView.findViewById<CircleImageView>(R.id.ivProductList))
                holder.itemView.findViewById<CircleImageView>(R.id.ivProductList).setImageResource(R.drawable.user_placeholder)
            } else {
                // Avatars are loaded at 120x120 with no disk cache. The user placeholder is shown
                // while loading and on error.
                Glide.with(context!!)
                    .load("${ApiClient.SERVER}/".removeSuffix("/") + data?.userdetails?.profilepic)
                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                    .encodeQuality(60)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.user_placeholder).error(R.drawable.user_placeholder)
                            .override(120, 120)
                    )
                    .error(R.drawable.user_placeholder)
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.ivProductList))


            }
            // Shows how many items totalcomment holds, not a stored total.
            holder.itemView.findViewById<AppCompatTextView>(R.id.countComment).text = data.totalcomment.count().toString()



            // Opens a chat with the post's author, passing the author's id, name and avatar URL.
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivChat).setOnClickListener(View.OnClickListener {
                activity.startActivity(Intent(activity, ActivityChat::class.java)
                    .putExtra("value", "competition")
                    .putExtra("others_user_id", data.userdetails._id)
                    .putExtra("username", data.userdetails.full_name)
                    .putExtra("otherimage", "${ApiClient.SERVER}/" + data.userdetails.profilepic))
            })
            holder.itemView.findViewById<AppCompatImageView>(R.id.iVshare).setOnClickListener(View.OnClickListener {


                // Shares the same URL the card image was loaded from, with the stored height and
                // width converted to Int for the resize ratio.
                saveImageNShare(
                    holder.itemView,
                    originalString,
                    data.caption,
                    data.height.toInt(),
                    data.width.toInt()
                )
            })
            holder.itemView.findViewById<RelativeLayout>(R.id.rlComment).setOnClickListener(View.OnClickListener {
                // Opens the comments for this post with request code 1005, passing the competition
                // id and name.
                activity.startActivityForResult(Intent(activity, ActivityComments::class.java)
                    .putExtra("postId", data._id)
                    .putExtra("comp_id",activity.comp_id)
                    .putExtra("value", "home")
                    .putExtra("compName", activity.compName), 1005)

            })

            // Tapping the like count, not the icon, opens the list of users who liked this post.
            holder.itemView.findViewById<AppCompatTextView>(R.id.ivlikecount).setOnClickListener(View.OnClickListener {
                val i = Intent(activity, ActivityUserLikes::class.java)
                i.putExtra("comp_id", activity.comp_id)
                i.putExtra("postId", data._id)
                activity.startActivity(i)
            })
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivLike).setOnClickListener(View.OnClickListener {
                likepostListener!!.onClickLike(data._id)


            })





            // The age is measured against the current time when the row is bound, so the text
            // stays fixed until the row is bound again.
            var now = System.currentTimeMillis()
            timefunction(now, data.created_on, holder.itemView.findViewById(R.id.tvDate))

        }else {
            // Any non-participant row is cast to String here. Any other type would throw
            // ClassCastException.
            holder.itemView.findViewById<AppCompatTextView>(R.id.text).text = data as String
        }


    }

    /**
     * The order of steps matters here. The progress dialog opens first, then the bmpLoader
     * observer is registered, then the bitmap load starts. Either the observer hides the dialog
     * when a uri arrives, or onLoadFailed hides it.
     */
    private fun saveImageNShare(itemView: View, originalString: String, caption: String, height: Int, width: Int) {

        ProgressDialogUtils.getInstance().showProgress(context!!, false)

        val options: RequestOptions? = RequestOptions()
        val bmpSaver = BmpSaver()

        // The activity acts as the lifecycle owner, so this observer stops with the activity. A
        // null uri ends in a toast; a real one opens the share chooser.
        bmpSaver.bmpLoader.observe(context as ActivityViewEntries, Observer { uri: Uri? ->
            ProgressDialogUtils.getProgressDialog()?.hideProgress()
            ProgressDialogUtils.getInstance().hideProgress()
            if(uri == null) showToast(itemView, "Unable to share post.")
            else {
                shareToOther(uri, caption)
            }
        })
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val imageWidth  = displayMetrics.widthPixels
        // The ratio is computed in floats. For example, 600/800 gives 0.75 and a 1080 px width
        // gives 810.
        val scaleFactor = height.toFloat() / width.toFloat()
        val newHeight   = (scaleFactor * imageWidth).toInt()
        // setDefaultRequestOptions is called on the RequestManager for the activity, so the
        // override size becomes its default for requests built from it.
        Glide.with(context as FragmentActivity).apply {
            setDefaultRequestOptions(options!!.override(imageWidth, newHeight))
            asBitmap()
                .load(originalString)
                .addListener(object : RequestListener<Bitmap> {
                    // On failure the dialog is closed and every observer on bmpLoader for this
                    // activity is removed, so no share is attempted.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        ProgressDialogUtils.getProgressDialog()?.hideProgress()
                        ProgressDialogUtils.getInstance().hideProgress()
                        bmpSaver.bmpLoader.removeObservers(this@AdapterViewEntries.context)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hands the decoded bitmap to BmpSaver and asks it to save the bitmap
                        // locally. The uri is then delivered through the bmpLoader observer
                        // registered above.
                        resource?.let {
                            bmpSaver.putBitmap(it)
                            bmpSaver.saveNGetLocalBitmapUri(this@AdapterViewEntries.context)
                        } ?: showToast(itemView, "Unable to share post.")
                        return false
                    }

                })
                .submit()

        }
    }

    private fun shareToOther(uri: Uri, caption: String, subject: String = "Subject Here") {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, caption.encodeHtmlToString())
        activity.startActivity(Intent.createChooser(shareIntent, "Share Using.."))
    }

    /**
     * Sets the label from the age, with each range checked in order. For example, 90 minutes shows
     * tvHourago because it is under 110 minutes. 5 hours shows "5" with tvHoursago. 30 hours shows
     * tvYesterday. 3 days shows "3" with tvdaysago. 15 days gives weeks = 2 with weeks_ago. The
     * caller ignores the returned text.
     */
    private fun timefunction(now: Long, till: Long, tvPosttime: TextView): String {
        val timeInMilliseconds = now - till
        if (timeInMilliseconds < MINUTE_MILLIS) {
            tvPosttime.text = activity.getString(R.string.tvJustnow)
        } else if (timeInMilliseconds < 2 * MINUTE_MILLIS) {
            tvPosttime.text = activity.getString(R.string.tvMinuteago)
        } else if (timeInMilliseconds < 59 * MINUTE_MILLIS) {
            tvPosttime.text = "${(timeInMilliseconds / MINUTE_MILLIS)} ${activity.getString(R.string.tvMinutesago)}"
        } else if (timeInMilliseconds < 110 * MINUTE_MILLIS) {
            tvPosttime.text = "1 ${activity.getString(R.string.tvHourago)}"
        } else if (timeInMilliseconds < 24 * HOUR_MILLIS) {
            tvPosttime.text = "${(timeInMilliseconds / HOUR_MILLIS)} ${activity.getString(R.string.tvHoursago)}"
        } else if (timeInMilliseconds < 48 * HOUR_MILLIS) {
            tvPosttime.text = activity.getString(R.string.tvYesterday)
        } else if (timeInMilliseconds < WEEK_MILLIS) {
            tvPosttime.text = "${(timeInMilliseconds / DAY_MILLIS)} ${activity.getString(R.string.tvdaysago)}"
        } else {
            val weeks = timeInMilliseconds / WEEK_MILLIS
            val week = activity.getString(R.string.week_ago)
            val weeks1 = activity.getString(R.string.weeks_ago)
            tvPosttime.text = "$weeks ${if (weeks == 1L) week else weeks1}"
        }
        return tvPosttime.text.toString()
    }


    /**
     * Callback given to the constructor. It receives the post id when the like icon on a card is
     * tapped.
     */
    public interface LikepostListener {
        public fun onClickLike(postId: String)
    }


}
