/*
 * Backs the competition entries and comments screens. Clicks open other screens for editing,
 * joining or commenting. Network calls run on the RxJava io scheduler, and their results arrive on
 * the main thread in MutableLiveData fields that the activities observe. Entry responses are also
 * cached in postMapData by participant _id, so a later like response can update that entry in
 * place. Every failed call ends in onError. The click branches cast activity to
 * ActivityViewEntries or ActivityComments, so each branch must be reached only from the matching
 * screen.
 */
package com.app.futureforward.ui.activity.competition.entries

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.model.response.RequestLikeCommentReplies
import com.app.futureforward.model.response.ResponseLikeComment
import com.app.futureforward.model.response.ResponseLikePost
import com.app.futureforward.model.response.ResponsePushMainComment
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.model.response.ResponseViewEntries
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.ActivityPostCompetition
import com.app.futureforward.ui.activity.competition.entries.comment.ActivityComments
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.hideKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Serves as the button-click view model for both screens. It implements data-binding Observable by
 * storing callbacks in registry.
 */
class ViewEntriesModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) : ButtonNameViewModel(value), Observable {
    var responseGetViewEntries = MutableLiveData<ResponseViewEntries>()
    var responseGetMyEntries = MutableLiveData<ResponseViewEntries>()
    var responseEditMyEntries = MutableLiveData<ResponseViewEntries>()
    var responselikePost = MutableLiveData<ResponseLikePost>()
    var responseLikeUsers = MutableLiveData<ResponseUserLikes>()
    var throwable = MutableLiveData<Throwable>()
    var responsecomments = MutableLiveData<ResponsePushMainComment>()
    var responselikecomment = MutableLiveData<ResponseLikeComment>()
    var refreshPost = MutableLiveData<Int>()
    /**
     * Entries are keyed by participant _id. A repeated _id overwrites the older entry, and this
     * class never removes entries.
     */
    val postMapData = HashMap<String, ResponseViewEntries.CompetitionParticipant>()
    val postMapPosition = HashMap<String, Int>()
    /**
     * Keeps the all-entries subscription so a new GetViewEntriesAPI call can dispose the pending
     * one. Own-entry requests use disMy, so the two kinds never cancel each other.
     */
    var dis: Disposable? = null
    private var disMy: Disposable? = null
    private val registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        registry.add(callback)

    }

    override fun removeOnPropertyChangedCallback(callback: OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * Sends every bound click through buttonClick, which picks the action from the view id.
     * mGetClickListener returns this same instance.
     */
    var mClickListener = View.OnClickListener { view -> buttonClick(view) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }


    override fun buttonClick(view: View?) {
        when (view?.id) {


            R.id.ivCompetitionsentry -> {
                activity.onBackPressed()
            }

            // Requires selfPostList to be non-null with at least one element. Its first element is
            // taken as the user's own entry, and its fields prefill the edit screen. Request code
            // 2 marks the result as an edit.
            R.id.btnEdit -> {

                val intent = Intent(activity, ActivityPostCompetition::class.java)
                intent.putExtra("value", "entryedit")
                intent.putExtra("comp_id", (activity as ActivityViewEntries).comp_id)
                intent.putExtra("image", (activity as ActivityViewEntries).selfPostList!![0].image)
                intent.putExtra("caption", (activity as ActivityViewEntries).selfPostList!![0].caption)
                intent.putExtra("location", (activity as ActivityViewEntries).selfPostList!![0].location)
                intent.putExtra("latitude", (activity as ActivityViewEntries).selfPostList!![0].latitude)
                intent.putExtra("longitude", (activity as ActivityViewEntries).selfPostList!![0].longitude)
                activity.startActivityForResult(intent, 2)
            }
            // Request code 3 marks a new entry. onSuccessMyPost checks for this same value.
            R.id.tvparticipate -> {

                val intent = Intent(activity, ActivityPostCompetition::class.java)
                intent.putExtra("value", "entry")
                intent.putExtra("comp_id", (activity as ActivityViewEntries).comp_id)
                activity.startActivityForResult(intent, 3)
            }

            // Opens the comments of the user's own entry, which is the first element of
            // selfPostList. Finishing this screen means back navigation from comments does not
            // return here.
            R.id.buttTappedHere -> {

                val intent = Intent(activity, ActivityComments::class.java)
                intent.putExtra("comp_id", (activity as ActivityViewEntries).comp_id)
                intent.putExtra("postId", (activity as ActivityViewEntries).selfPostList!![0]._id)
                intent.putExtra("value", "home")
                intent.putExtra("compName", (activity as ActivityViewEntries).compName)
                activity.startActivity(intent)
                activity.finish()
            }


            R.id.ivComments -> {
                activity.onBackPressed()

            }

            // The text is trimmed before the check, so input of only spaces also shows the toast.
            // The field is cleared and the keyboard hidden before the request is sent. Empty
            // strings go in as commentid and tagged_userid. The user data must not be null, and
            // the activity must be ActivityComments.
            R.id.tvSend -> {
                val bottomMsg = activity.findViewById<AppCompatEditText>(R.id.edmsg).text.toString()



                val msg = bottomMsg.trim()
                if (msg == "") {
                    Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show()
                } else {
                    activity.findViewById<AppCompatEditText>(R.id.edmsg).setText("")
                    activity.hideKeyboard()
                    PostMainComments(viewModelUser.getUserData()!!.access_token, (activity as ActivityComments).postId, (activity as ActivityComments).comp_id, msg, "", "")
                }

            }

        }
    }


    /**
     * The response is published to responseGetViewEntries and cached in postMapData. Failures
     * reach onError. This path shows no progress dialog.
     */
    fun GetViewEntriesAPI(accessToken: String, vem: ViewEntryModel) {
        if (dis != null)
            dis!!.dispose()

        dis = getApiInterface()!!.GetViewEntriesAPI(accessToken, vem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseViewEntries -> onSuccess(responseViewEntries) }, Consumer { throwable -> onError(throwable) })
    }

    /**
     * Shows a blocking progress dialog, which onSuccessMyPost or onError hides. requestCode passes
     * through unchanged to choose the LiveData that receives the result.
     */
    fun GetMyEntriesAPI(requestCode: Int, accessToken: String, vem: ViewEntryModel) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        if (disMy != null)
            disMy!!.dispose()

        disMy = getApiInterface()!!.GetViewEntriesAPI(accessToken, vem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseViewEntries -> onSuccessMyPost(responseViewEntries, requestCode) }, Consumer { throwable -> onError(throwable) })
    }

    /**
     * Accepts a null response. In that case nothing is cached, but null is still posted to the
     * chosen LiveData. Both progress-hiding paths are called.
     */
    private fun onSuccessMyPost(response: ResponseViewEntries?, requestCode: Int) {
        ProgressDialogUtils.getInstance().hideProgress()
        ProgressDialogUtils.getProgressDialog()?.hideProgress()
        if (response != null) {
            if (response.competitionParticipants != null) {
                for (competitionParticipant in response.competitionParticipants) {
                    postMapData.put(competitionParticipant._id, competitionParticipant)
                }
            }
        }

        // 3 is the new-entry request, anything else the edited entry
        if (requestCode == 3) {
            // Example: btnEdit used request code 2, so its refreshed entry goes to
            // responseEditMyEntries.
            responseGetMyEntries.value = response
        } else {
            responseEditMyEntries.value = response
        }
    }


    /**
     * setValue on the main thread notifies active observers at once. Those observers therefore run
     * before this response's participants are added to postMapData.
     */
    private fun onSuccess(response: ResponseViewEntries) {
        responseGetViewEntries.value = response
        for (competitionParticipant in response.competitionParticipants) {
            postMapData.put(competitionParticipant._id, competitionParticipant)
        }

    }

    /**
     * No Disposable is kept, so a repeated like is never cancelled. postId is passed on to find
     * the cached entry.
     */
    fun LikePost(accessToken: String, competitionId: String, postId: String) {
        getApiInterface()!!.LikeCompetitionPost(accessToken, competitionId, postId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseLikePost -> onSuccessPost(responseLikePost, postId) }, Consumer { throwable -> onError(throwable) })
    }

    /**
     * The liked state is flipped locally rather than read from the response. The count comes from
     * the server. Example: a cached entry with is_liked false and totallikecount 5 in the response
     * becomes true with count 5. An id that is not cached only updates the LiveData.
     */
    private fun onSuccessPost(response: ResponseLikePost, postid: String) {
        if (postMapData.containsKey(postid)) {
            val compPost = postMapData.get(postid)
            compPost!!.is_liked = !compPost.is_liked
            compPost.totalpostlike=response.totallikecount
        }
        responselikePost.value = response
    }

    /**
     * Requests LikeUserListAPI for postid and publishes the list of liking users to
     * responseLikeUsers.
     */
    fun GetAllComments(accessToken: String, postid: String) {
        getApiInterface()!!.LikeUserListAPI(accessToken, postid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseUserLikes -> onSuccessLikes(responseUserLikes) }, Consumer { throwable -> onError(throwable) })
    }

    private fun onSuccessLikes(response: ResponseUserLikes) {
        responseLikeUsers.value = response

    }

    /**
     * The response goes to responsecomments unchanged. postMapData is not updated.
     */
    fun PostMainComments(accessToken: String, postid: String, competitionId: String, comment: String, commentid: String, tagged_userid: String) {
        getApiInterface()!!.CommentPostAPI(accessToken, competitionId, postid, comment, commentid, tagged_userid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responsePushMainComment -> onSuccessComments(responsePushMainComment) }, Consumer { throwable -> onError(throwable) })
    }

    private fun onSuccessComments(response: ResponsePushMainComment?) {
        responsecomments.value = response
    }

    /**
     * Shows a progress dialog, which onSuccessLikeComment or onError hides. is_reply and commentid
     * are wrapped in a RequestLikeCommentReplies body.
     */
    fun LikeCommentsPost(accessToken: String, commentid: String, is_reply: Int) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        getApiInterface()!!.LikeCommentAPi(accessToken, RequestLikeCommentReplies(is_reply, commentid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { responseLikeComment -> onSuccessLikeComment(responseLikeComment) }, Consumer { throwable -> onError(throwable) })
    }

    private fun onSuccessLikeComment(response: ResponseLikeComment) {
        ProgressDialogUtils.getInstance().hideProgress()
        responselikecomment.value = response
    }


    /**
     * Shared by every request. Both hide calls run, so the dialog closes whichever accessor holds
     * it. Observers of throwable receive the error.
     */
    private fun onError(response: Throwable) {
        ProgressDialogUtils.getProgressDialog()?.hideProgress()
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = response
    }
}
