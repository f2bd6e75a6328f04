/*
 * Backs a wishlist screen by sending three wishlist requests through RxJava, each running on the
 * io scheduler with its result delivered on the Android main thread. Each success is posted to its
 * own MutableLiveData for the activity to observe. Failures of the fetch and move-to-cart calls
 * share throwable, while add-to-wishlist failures go to throwableWishlist, so observers can handle
 * that case separately. Clicks from bound views go through mClickListener into buttonClick, which
 * maps view ids to actions.
 */
package com.app.futureforward.ui.activity.wishlist

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseGetWishlist
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WishlistModel : ButtonNameViewModel, Observable {

    /**
     * Used for back navigation from buttonClick; kept for the model's whole lifetime.
     */
    private var activity: BaseActivity
    private val viewModelUser: UserViewModel
    var d: Disposable? = null
    /**
     * Shared error sink for GetWishlist and MoveToCart, so an observer cannot tell which of the
     * two failed.
     */
    var throwable = MutableLiveData<Throwable>()
    val responseWish = MutableLiveData<ResponseGetWishlist>()
    val responsemoveTocart = MutableLiveData<ResponseMessage>()
    var responseAddToWishlist = MutableLiveData<ResponseAddToCart>()
    /**
     * Separate error sink for AddToWishlist; its handler also hides the shared progress dialog
     * first.
     */
    var throwableWishlist = MutableLiveData<Throwable>()

    constructor(value: String, viewModelUser: UserViewModel, activity: BaseActivity) : super(value) {
        this.viewModelUser = viewModelUser
        this.activity = activity
    }

    /**
     * Holds data-binding callbacks; the methods shown only add and remove them and never notify.
     */
    private val registry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /*OnClickListener*/
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            buttonClick(p0)
        }

    }

    /**
     * Returns the same listener instance on every call, so layouts bound to it all route through
     * buttonClick.
     */
    fun mGetClickListener(): View.OnClickListener = mClickListener

    /**
     * A null view or an id other than imgWishlist falls through the when and does nothing.
     */
    override fun buttonClick(v: View?) {
        when (v?.id) {
            R.id.imgWishlist -> {
                activity.onBackPressed()
            }
        }
    }


    /**
     * The token is passed unchanged to the request; the result lands in responseWish, and failures
     * go to throwable.
     */
    fun GetWishlist(accessToken: String) {
        getApiInterface().GetWishlist(accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccess(it) },
                { onError(it) })
    }

    private fun onSuccess(it: ResponseGetWishlist) {
        responseWish.value = it
    }

    private fun onError(it: Throwable) {
        throwable.value = it

    }

    /**
     * On success the server's message is posted to responsemoveTocart; a failure reuses onError
     * and therefore throwable.
     */
    fun MoveToCart(accessToken: String, wishlistId: String) {
        getApiInterface().MoveWishlistToCart(accessToken, wishlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccessMoveToCArt(it) },
                { onError(it) })
    }

    private fun onSuccessMoveToCArt(it: ResponseMessage) {
        responsemoveTocart.value = it
    }


    /**
     * Unlike the other two requests, failures here also dismiss the ProgressDialogUtils progress
     * dialog before posting the error.
     */
    fun AddToWishlist(accessToken: String, productId: String) {
        getApiInterface().AddProductToWishlist(accessToken, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccessWishlist(it) },
                { onErrorWish(it) })
    }

    private fun onErrorWish(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()

        throwableWishlist.value = it
    }

    private fun onSuccessWishlist(it: ResponseAddToCart) {
        responseAddToWishlist.value = it
    }
}
