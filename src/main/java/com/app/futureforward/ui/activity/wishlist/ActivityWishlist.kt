/*
 * Shows the user's wishlist and lets each entry be moved to the cart or sent to the model's
 * AddToWishlist call. iniT builds a WishlistModel, subscribes to its LiveData and requests the
 * list with the stored user's access token. The response switches between an empty-state message
 * and a RecyclerView whose adapter calls back into onClickMoveToCart and onRemove. Responses to
 * those actions trigger a fresh load, so the list is rebuilt from the server after each change. A
 * RESULT_OK for request code TO_UPDATE reloads it too.
 */
package com.app.futureforward.ui.activity.wishlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterWishlist
import com.app.futureforward.databinding.ActivityWishlistBinding
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseGetWishlist
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.showToast
import retrofit2.adapter.rxjava2.HttpException

class ActivityWishlist : BaseActivity(), AdapterWishlist.MoveToCartListener,
        AdapterWishlist.RemoveWishlist {

    lateinit var binding: ActivityWishlistBinding
    lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null
    lateinit var viewModel: WishlistModel
    /**
     * Replaced on each wishlist response and handed to a new adapter.
     */
    var listwish = ArrayList<ResponseGetWishlist.Wishlist>()
    private var mPref: SharedPreferenceUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishlist)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()

        activity = this@ActivityWishlist
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The model receives the wishlist title string, the user view model and this activity.
        viewModel =
            WishlistModel(this.getString(R.string.tvwishlist), viewModelUser, this@ActivityWishlist)
        binding!!.setViewModel(viewModel)


        myObservers()

        // Every request needs the access token from the stored user, so user data must exist here.
        if (viewModelUser.userData == null) {
            throw NullPointerException()
        }
        viewModel.GetWishlist(viewModelUser.userData!!.access_token)

    }

    private fun myObservers() {
        viewModel.responseWish.observe(this, Observer { res: ResponseGetWishlist ->
            listwish = res.wishlist
            // An empty list shows the message and hides the RecyclerView. Otherwise a new adapter
            // is built for each response instead of updating the previous one.
            if (listwish.size == 0) {
                binding!!.tvNoWishlist.visibility = View.VISIBLE
                binding!!.rvWishlist.visibility = View.GONE
            } else {
                binding!!.tvNoWishlist.visibility = View.GONE
                binding!!.rvWishlist.visibility = View.VISIBLE
                binding!!.rvWishlist.adapter = AdapterWishlist(
                    this,
                    listwish, this@ActivityWishlist, this@ActivityWishlist
                )
            }

        })

        // Errors from this stream are shown through the general handler against the layoutParent
        // view.
        viewModel.throwable.observe(this, Observer { throwable: Throwable ->
            ErrorUtil.handlerGeneralError(
                this@ActivityWishlist,
                findViewById(R.id.layoutParent),
                throwable
            )
        })

        viewModel.responsemoveTocart.observe(this, Observer {
            showToast(this, it.message)
            // After a move to the cart, iniT runs again, which builds a new WishlistModel,
            // registers observers on it and reloads the list.
            iniT()
        })

        // An HTTP 400 on this stream leads to a reload through iniT instead of an error message.
        // Other HTTP codes and non-HTTP errors go to the general handler.
        viewModel.throwableWishlist.observe(this, Observer { throwable: Throwable ->
            if (throwable is HttpException) {
                if (throwable.code() == 400) {
                    iniT()
                } else {
                    ErrorUtil.handlerGeneralError(
                        this@ActivityWishlist,
                        findViewById(R.id.layoutParent),
                        throwable
                    )
                }
            } else {
                ErrorUtil.handlerGeneralError(
                    this@ActivityWishlist,
                    findViewById(R.id.layoutParent),
                    throwable
                )
            }
        })


        // After an AddToWishlist response, the message is toasted and the list is reloaded with
        // the current model.
        viewModel.responseAddToWishlist.observe(this, Observer { res: ResponseAddToCart ->
            showToast(this, res.message)
            viewModel!!.GetWishlist(viewModelUser.userData!!.access_token)
        })


    }

    override fun onClickMoveToCart(wishlistId: String) {
        if (viewModelUser.userData == null) {
            throw NullPointerException()
        }
        viewModel!!.MoveToCart(
            viewModelUser.userData!!.access_token,
            wishlistId
        )
    }

    /**
     * The adapter supplies a product id here, whereas moving to the cart uses the wishlist entry
     * id.
     */
    override fun onRemove(productId: String) {
        if (viewModelUser.userData == null) {
            throw NullPointerException()
        }
        viewModel!!.AddToWishlist(
            viewModelUser.userData!!.access_token,
            productId
        )
    }

    companion object {
        /**
         * This is the request code that onActivityResult matches before reloading the list.
         */
        const val TO_UPDATE = 633

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, leaves the shown list
        // unchanged.
        if (requestCode == TO_UPDATE) {
            if (resultCode == RESULT_OK) {
                if (viewModelUser.userData == null) {
                    throw NullPointerException()
                }
                viewModel!!.GetWishlist(viewModelUser.userData!!.access_token)
            }
        }
    }
}
