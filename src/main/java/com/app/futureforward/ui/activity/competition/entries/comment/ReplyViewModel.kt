/*
 * Runs three network requests for a comment's replies (loading replies, posting a comment, liking
 * a comment or reply) and publishes each result through its own LiveData. Each request is
 * subscribed on the IO scheduler and observed on the main thread, so every callback may set
 * LiveData values directly. Success and failure both hide the shared progress dialog. All
 * subscriptions share one container that is cleared when the view model is cleared.
 */
package com.app.futureforward.ui.activity.competition.entries.comment

import androidx.lifecycle.MutableLiveData

import com.app.futureforward.model.response.RequestLikeCommentReplies
import com.app.futureforward.model.response.ResponseLikeComment
import com.app.futureforward.model.response.ResponsePushMainComment
import com.app.futureforward.model.response.ResponseReplyComment
import com.app.futureforward.ui.activity.base.BaseViewModel
import com.app.futureforward.utils.ProgressDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ReplyViewModel :BaseViewModel() {
    var  responseReplyComment = MutableLiveData<ResponseReplyComment>()
    /**
     * Shared by all three requests, so an observer cannot tell from this value alone which call
     * failed.
     */
    var throwable = MutableLiveData<Throwable>()
    var  responsecomments = MutableLiveData<ResponsePushMainComment>()
    var  responselikecomment = MutableLiveData<ResponseLikeComment>()
    /**
     * Holds every pending subscription so onCleared can drop the ones still in flight.
     */
    private val replyDisposables = CompositeDisposable()

    fun GetAllReplies(accessToken:String, commentId:String){
        // Runs the network call off the main thread and delivers results back on it.
        replyDisposables.add(getApiInterface().GETREPLYCOMMENTS(accessToken,commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseReplyComment> { t -> onSuccessAllReplies(t) }, Consumer<Throwable> { t -> onError(t) }))
    }
    private fun onSuccessAllReplies(response: ResponseReplyComment) {
        ProgressDialogUtils.getInstance().hideProgress()
        // Setting value directly is allowed only because observeOn put this callback on the main
        // thread.
        responseReplyComment.value=response
    }

    fun PostMainComments(accessToken: String, postid : String, competition_id : String, comment : String, comment_id : String, taggeduser : String){
        // competition_id is passed before postid, the reverse of this method's own parameter
        // order.
        replyDisposables.add(getApiInterface().CommentPostAPI(accessToken,competition_id,postid,comment,comment_id,taggeduser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponsePushMainComment> { t -> onSuccessComments(t) }, Consumer<Throwable> { t -> onError(t) }))

    }

    private fun onSuccessComments(response: ResponsePushMainComment) {
        ProgressDialogUtils.getInstance().hideProgress()
        responsecomments.value=response
    }

    fun LikeCommentsPost(accessToken: String, commentid :String, is_reply:Int){
        // The request body is built with is_reply first and commentid second.
        replyDisposables.add(getApiInterface().LikeCommentAPi(accessToken,RequestLikeCommentReplies(is_reply, commentid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseLikeComment> { t -> onSuccessLikeComment(t) }, Consumer<Throwable> { t -> onError(t) }))

    }

    private fun onSuccessLikeComment(response: ResponseLikeComment) {
        ProgressDialogUtils.getInstance().hideProgress()
        responselikecomment.value=response
    }

    /**
     * Common error path for every request: the dialog is hidden before the error is published.
     */
    private fun onError(error: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = error
    }

    override fun onCleared() {
        // clear() disposes pending calls but keeps the container usable, and it runs before the
        // base class's cleanup.
        replyDisposables.clear()
        super.onCleared()
    }
}
