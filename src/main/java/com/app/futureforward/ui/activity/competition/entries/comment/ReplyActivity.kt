/*
 * Shows one comment with its replies and lets the user reply, tag the comment's author and like
 * the comment or a reply. Comment details come from intent extras, and requests go through
 * ReplyViewModel using the stored user's access token. The results come back through LiveData
 * observers, which update the header or reload the reply list. The shared `key` field tells the
 * like observer whether a result belongs to the header or to a reply. Going back always opens a
 * new ActivityComments screen and finishes this one.
 */
package com.app.futureforward.ui.activity.competition.entries.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterReplyComment
import com.app.futureforward.model.response.ResponseReplyComment
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.activity_reply.*

class ReplyActivity : BaseActivity(), View.OnClickListener,
        AdapterReplyComment.WishListListenerChild {
    // Adapter callback for liking a reply. The result reaches the responselikecomment observer,
    // which reloads the replies unless `key` holds "main".
    override fun onClickChild(comment_id: String, is_reply: Int) {
        viewModel.LikeCommentsPost(
                viewModelUser.getUserData()!!.access_token,
                comment_id,
                is_reply
        )
    }

    private lateinit var viewModel: ReplyViewModel

    lateinit var activity: Activity
    lateinit var viewModelUser: UserViewModel
    private var mPref: SharedPreferenceUtils? = null
    var wishlist: Boolean = false
    var commentId: String = ""
    var mainImage: String = ""
    var mainUsername: String = ""
    var mainComment: String = ""
    var list: ArrayList<ResponseReplyComment.Commentsreply> = arrayListOf()
    var id: String = ""
    var postId: String = ""
    var comp_id: String = ""
    var taggedUserId: String = ""
    var time: String = ""
    var hashtag: String = ""
    var liketotal: String = ""
    var key: String = ""
    var compName: String = ""
    var value: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reply)
        iniT()
        initControl()

    }

    private fun initControl() {
        tvMainReply.setOnClickListener(this)
        iv_send.setOnClickListener(this)

        ivCommentReply.setOnClickListener(this)
        ivLikemain.setOnClickListener(this)


    }

    // Every extra read with `!!` must be present or this throws. Only compName is optional, and it
    // keeps its empty default when missing.
    fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this)[UserViewModel::class.java]
        viewModel = ViewModelProviders.of(this)[ReplyViewModel::class.java]
        viewModelUser = ViewModelProviders.of(this)[UserViewModel::class.java]
        commentId = intent.getStringExtra("commentId")!!
        mainImage = intent.getStringExtra("mainImage")!!
        mainUsername = intent.getStringExtra("mainUsername")!!
        mainComment = intent.getStringExtra("mainComment")!!
        time = intent.getStringExtra("time")!!
        wishlist = intent.getBooleanExtra("wishlist", false)
        liketotal = intent.getStringExtra("liketotal")!!
        postId = intent.getStringExtra("postid")!!
        comp_id = intent.getStringExtra("comp_id")!!
        id = intent.getStringExtra("id")!!
        value = intent.getStringExtra("value")!!
        tvTime.text = time
        tvLkes.text = "$liketotal Likes"


        Glide.with(this)
                .load(mainImage)
                .apply(RequestOptions.placeholderOf(R.drawable.user_placeholder).error(R.drawable.user_placeholder).override(120, 120))
                .into(civUserImage)
        tvUserName.text = mainUsername
        tvPost.text = mainComment
        // Observers are attached before the first GetAllReplies request so that its response is
        // rendered.
        obersvers()
        viewModel.GetAllReplies(
                viewModelUser.getUserData()!!.access_token,
                commentId
        )

        // A true wishlist extra shows heart_unlike and false shows heart_like, which is the
        // reverse of the images set after a like response.
        if (wishlist)
            ivLikemain.setImageResource(R.drawable.heart_unlike)
        else ivLikemain.setImageResource(R.drawable.heart_like)

        if (intent.hasExtra("compName"))
            compName = intent.getStringExtra("compName")!!
    }

    private fun obersvers() {

        // Each replies response replaces `list` and builds a new adapter instead of updating the
        // existing one.
        viewModel.responseReplyComment.observe(this, Observer { comment ->
            list = comment.commentsreply
            rvReplyComment.adapter = AdapterReplyComment(this, list, activity, this)
        })
        viewModel.throwable.observe(this, Observer { e ->
            ErrorUtil.handlerGeneralError(this, llCompetitionView, e)
        })
        // After a post succeeds, the input and tag state are cleared so the next message is not
        // tagged by mistake. The reply list is then reloaded.
        viewModel.responsecomments.observe(this, Observer { comment ->
            edmsg!!.setText("")
            hashtag = ""
            taggedUserId = ""
            viewModel.GetAllReplies(
                    viewModelUser.getUserData()!!.access_token,
                    commentId
            )
        })
        viewModel.responselikecomment.observe(this, Observer { comment ->


            if (key.equals("main")) {
                if (comment.status == 1) {
                    val v = liketotal.toInt()
                    ivLikemain.setImageResource(R.drawable.heart_like)
                    tvLkes.text = "${v + 1} Likes"
                    liketotal = (v + 1).toString()
                } else {
                    ivLikemain.setImageResource(R.drawable.heart_unlike)
                    var v = liketotal.toInt()
                    if (v > 0) {
                        v--
                        tvLkes.text = "$v Likes"
                    }
                    liketotal = v.toString()

                }
            } else {
                viewModel.GetAllReplies(
                        viewModelUser.getUserData()!!.access_token,
                        commentId
                )
            }
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMainReply -> {

                // Replying to your own comment leaves the tag empty. Otherwise the author's id is
                // kept and the input is prefilled with "#name ".
                if (viewModelUser.getUserData()!!._id == id) {
                    taggedUserId = ""
                } else {
                    taggedUserId = id
                    hashtag = "#$mainUsername "
                    edmsg.setText(hashtag)

                }
            }
            R.id.iv_send -> {
                var comment = edmsg.text.toString().trim()
                if (comment == "") {
                    Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show()
                } else {
                    hideKeyboard(this)
                    // strip the tag prefix of the replied-to user from the text
                    if (comment.contains("#") && hashtag.isNotEmpty()) {
                        // For example, with hashtag "#Sam " the text "#Sam hello" becomes "
                        // hello". If the user sends only "#Sam", trimming removes the trailing
                        // space, so there is no match and the text is sent unchanged.
                        comment = comment.replace(hashtag, " ")

                    }


                    // Passing commentId as the parent posts this text as a reply. taggedUserId may
                    // be empty when nobody is tagged.
                    viewModel.PostMainComments(
                            viewModelUser.getUserData()!!.access_token,
                            postId,
                            comp_id,
                            comment,
                            commentId,
                            taggedUserId
                    )
                }

            }
            R.id.ivLikemain -> {
                // `key` is set before the request so the observer applies the result to the
                // header's count and icon.
                key = "main"
                viewModel.LikeCommentsPost(
                        viewModelUser.getUserData()!!.access_token,
                        commentId, 0
                )
            }
            R.id.ivCommentReply -> {
                onBackPressed()
            }

        }

    }

    // This does not return to an existing screen. It starts ActivityComments with the competition
    // and post extras and finishes this activity.
    override fun onBackPressed() {

        val intent = Intent(activity, ActivityComments::class.java).apply {
            putExtra("comp_id", comp_id)
            putExtra("postId", postId)
            putExtra("compName", compName)
            putExtra("value", value)

        }
        startActivity(intent)
        finish()
    }

}
