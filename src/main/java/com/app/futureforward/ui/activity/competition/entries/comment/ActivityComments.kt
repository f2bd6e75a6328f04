/*
 * Shows the comments of one post, lets the user like a comment or a reply, and hands the comment
 * count back to the screen that opened it. iniT reads the post id and launch mode from the intent,
 * builds the view model, registers the observers and requests the comments. Each observer reacts
 * to one result: the comment list fills the adapter, while a pushed or liked comment response runs
 * iniT again to reload. Leaving returns postId, compName and the comment count, unless the screen
 * was opened from a notification.
 */
package com.app.futureforward.ui.activity.competition.entries.comment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterChildReplyComment
import com.app.futureforward.adapter.AdapterMainComment
import com.app.futureforward.databinding.ActivityCommentsBinding
import com.app.futureforward.model.response.ResponseLikeComment
import com.app.futureforward.model.response.ResponsePushMainComment
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.entries.ViewEntriesModel
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast
import retrofit2.HttpException

class ActivityComments : BaseActivity(),
    AdapterMainComment.WishListListener,
    AdapterChildReplyComment.WishListListenerChild {

    lateinit var binding: ActivityCommentsBinding
    lateinit var viewModelUser: UserViewModel
    private lateinit var mPref: SharedPreferenceUtils
    /**
     * Post whose comments are loaded; it is also returned to the caller on back.
     */
    var postId: String = ""
    lateinit var activity: Activity
    lateinit var viewModel: ViewEntriesModel
    /**
     * Top-level comments from the last response; its size is the count returned on back.
     */
    var listComments: ArrayList<ResponseUserLikes.PostDetails.Totalcomment> = ArrayList()
    var comp_id: String = ""
    /**
     * Launch mode from the intent: "home" also requires a comp_id extra, and "noti" changes both
     * error handling and back behaviour.
     */
    var value: String = ""
    var compName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comments)
        iniT()
    }

    /**
     * Runs the whole setup, not just a fetch: the observers below call it again to reload, which
     * builds a new view model and registers observers on that one.
     */
    fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel =
            ViewEntriesModel(resources.getString(R.string.tvcompetition), viewModelUser, this)
        binding.viewModel = viewModel
        // postId is required: a missing extra gives null, and the cast then throws.
        postId = (intent.getStringExtra("postId") as String)
        if (intent.hasExtra("value")) {
            value = intent.getStringExtra("value")!!
            if (value == "home") {
                comp_id = intent.getStringExtra("comp_id")!!
            }
        }
        if (intent.hasExtra("compName")) {
            compName = intent.getStringExtra("compName")!!
        }

        myobservers()
        // Needs stored user data with an access token; the !! throws if none is loaded.
        viewModel.GetAllComments(viewModelUser.userData!!.access_token, postId)
    }

    private fun myobservers() {

        viewModel.responseLikeUsers.observe(this,
            Observer<ResponseUserLikes> {
                listComments = it.post_details.totalcomments
                if (listComments.size == 0) {
                    binding.tvNoComments.visibility = View.VISIBLE
                    binding.rvCommentList.visibility = View.GONE
                } else {
                    // comp_id is overwritten from the response, so a value taken from the intent
                    // is replaced whenever comments exist.
                    comp_id = it.post_details.compitition
                    binding.tvNoComments.visibility = View.GONE
                    binding.rvCommentList.visibility = View.VISIBLE
                    // The activity is passed as both the main and the reply listener, so likes at
                    // either level come back to onClick or onClickChild.
                    binding.rvCommentList.adapter = AdapterMainComment(this, listComments ,activity,this,this)
                }
            })

        // A new comment reloads the screen data
        viewModel.responsecomments.observe(this,
            Observer<ResponsePushMainComment> {
                iniT()
            })

        viewModel.throwable.observe(this,
            Observer { throwable ->
                if (throwable is HttpException) {
                    // A 400 on a notification launch shows a toast and leaves without setting a
                    // result; a 400 in any other mode shows nothing.
                    if (throwable.code() == 400) {
                        if (value == "noti") {
                            showToast("Post not exist.")
                            super.onBackPressed()
                        }

                    } else {
                        ErrorUtil.handlerGeneralError(this, findViewById(R.id.llCompetitionView), throwable)
                    }
                } else {
                    ErrorUtil.handlerGeneralError(this, findViewById(R.id.llCompetitionView), throwable)
                }
            })

        // A liked comment reloads the screen data
        viewModel.responselikecomment.observe(this,
            Observer<ResponseLikeComment> {
                iniT()
            })
    }

    override fun onClick(comment_id: String, is_reply: Int) {
        // is_reply is passed through unchanged, so one view model call serves both levels.
        viewModel.LikeCommentsPost(viewModelUser.userData!!.access_token, comment_id, is_reply)
    }

    override fun onClickChild(comment_id: String, is_reply: Int) {
        viewModel.LikeCommentsPost(viewModelUser.userData!!.access_token, comment_id, is_reply)
    }

    /**
     * From a notification, back works as normal with no result; otherwise the launching intent is
     * reused to carry postId, compName and the comment count back with RESULT_OK.
     */
    override fun onBackPressed() {
        if (value == "noti") {
            super.onBackPressed()
        } else {
            intent.putExtra("postId", postId)
            intent.putExtra("compName", compName)
            intent.putExtra("comments", listComments.size)
            setResult(RESULT_OK, intent)
            finish();
        }
    }


}
