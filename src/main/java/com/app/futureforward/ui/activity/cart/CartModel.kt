/*
 * Backs the cart screen with click handling and four cart network calls, exposing results to the
 * screen through LiveData fields. Clicks arrive through mClickListener and are routed by view id
 * in buttonClick, which reads and changes fields on the hosting ActivityCart. Each API method
 * subscribes on the io scheduler and observes on the main thread, then passes the result to a
 * private handler. That handler sets the matching LiveData, or sets throwable on failure.
 */
package com.app.futureforward.ui.activity.cart

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCartServer
import com.app.futureforward.model.response.ResponseGetcart
import com.app.futureforward.model.response.ResponseIncDecCart
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.address.SavedAddressActivity
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.counponsNwallets.ActivityCoupons
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Most click branches cast activity to ActivityCart, so those branches need the host to be an
 * ActivityCart.
 */
class CartModel(value: String, private val viewModelUser: UserViewModel,private var activity:BaseActivity)
    : ButtonNameViewModel(value),Observable{

    /**
     * Holds the data-binding callbacks added and removed through the two Observable overrides
     * below.
     */
    private val registry = PropertyChangeRegistry()
/**
 * Result fields are set with value, which must happen on the main thread, and that is why every
 * call observes on AndroidSchedulers.mainThread().
 */
val responseCart = MutableLiveData<ResponseGetcart>()
    val throwable = MutableLiveData<Throwable>()
val responseIncDec = MutableLiveData<ResponseIncDecCart>()
    val responseremoveCart = MutableLiveData<ResponseMessage>()
    val responsemoveTocart = MutableLiveData<ResponseMessage>()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

   /**
    * Sends every click to buttonClick, so layouts can bind this single listener to all the buttons
    * it handles.
    */
   var mClickListener: View.OnClickListener = View.OnClickListener { view ->
        buttonClick(view)
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A null view gives a null id, which matches no branch, so the click does nothing.
     */
    override fun buttonClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.imgCart -> {
                activity.onBackPressed()

            }
            // Drops the applied coupon by restoring the label and arrow and zeroing couponapplyKey
            // and coupondisc. It then calls iniT so the screen can refresh from the cleared
            // values.
            R.id.tvRemove -> {

                activity.findViewById<AppCompatTextView>(R.id.tvRemove).visibility = View.GONE
                activity.findViewById<AppCompatImageView>(R.id.ivnext).visibility = View.VISIBLE
                (activity as ActivityCart).couponapplyKey = 0
                activity.findViewById<AppCompatTextView>(R.id.tvAppyCoupons).text="Apply Coupons"
                activity.findViewById<RelativeLayout>(R.id.rlCouponLAyout).visibility = View.GONE
                (activity as ActivityCart).coupondisc = 0
                (activity as ActivityCart).iniT()
            }

            R.id.rlcoupons -> {
                val mIntent = Intent(activity, ActivityCoupons::class.java)
                mIntent.putExtra("amount",(activity as ActivityCart).totalPrice)
                // Request code 2 is the value the activity's result handling receives when the
                // coupon screen returns.
                activity.startActivityForResult(mIntent, 2)

            }
            // Appends one ResponseCartServer per carttList entry to productList, in cart order,
            // holding product id, quantity and delivery charge. For example, two cart lines add
            // two entries.
            R.id.Btnproceed -> {
                val size = (activity as ActivityCart).carttList.size
                for(i in 0 until size){
                    val productId = (activity as ActivityCart).carttList[i].productdetails._id
                    val qty = (activity as ActivityCart).carttList[i].quantity
                    val deliverycharge = (activity as ActivityCart).carttList[i].productdetails.deliverycharge
                    val responseCartServer = ResponseCartServer(productId, qty, deliverycharge)
                    (activity as ActivityCart).productList.add(responseCartServer)
                }

                val intent = Intent(Intent(activity, SavedAddressActivity::class.java))
                intent.putExtra("scr", "cart")
                intent.putParcelableArrayListExtra("mainArray", (activity as ActivityCart).productList)
                // delcharges is sent as a String, while totalPrice, totalQty, id and couponId are
                // sent as they are.
                intent.putExtra("delivercharge",((activity as ActivityCart).delcharges).toString())
                intent.putExtra("totalprice", (activity as ActivityCart).totalPrice)
                intent.putExtra("qty", (activity as ActivityCart).totalQty)
                intent.putExtra("productId", (activity as ActivityCart).id)
                intent.putExtra("couponId", (activity as ActivityCart).couponId )
                activity.startActivity(intent)

            }

        }
    }

    fun GetCartApi(accessToken : String) {
       // Success goes to responseCart and failure goes to throwable through onError.
       getApiInterface().Getcart(accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                       { lst ->onSuccess(lst) },
                       { lst -> onError(lst) })
    }


    fun GetQtyIncDec(accessToken : String, cartId : String, incdecId : Int) {
        // Only onError hides this dialog. onSuccessQty just posts responseIncDec, so on success
        // the dialog is not dismissed in this class.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        // incdecId is sent to QtyCart as a String, so 1 becomes "1".
        getApiInterface().QtyCart(accessToken,cartId,incdecId.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { lst ->onSuccessQty(lst) },
                        { lst -> onError(lst) })
    }

    fun RemoveItemFromCart(accessToken : String, cartId : String) {
        getApiInterface().RemoveCartItem(accessToken,cartId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { lst ->onSuccessRemoveItem(lst) },
                        { lst -> onError(lst) })
    }

    fun SaveForLater(accessToken : String, cartId : String) {
        // Shares onSuccessRemoveItem with RemoveItemFromCart, so both results land in
        // responseremoveCart and an observer cannot tell which call produced a given value.
        getApiInterface().SavedForLater(accessToken,cartId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { lst ->onSuccessRemoveItem(lst) },
                        { lst -> onError(lst) })
    }


    private fun onSuccessRemoveItem(it: ResponseMessage) {
        responseremoveCart.value=it
    }


    private fun onSuccessQty(it: ResponseIncDecCart) {
        responseIncDec.value=it
    }


    private fun onSuccess(it: ResponseGetcart) {
        responseCart.value=it
    }

    /**
     * Serves as the failure path for all four calls, and it hides the progress dialog even when
     * the call that failed never showed one.
     */
    private fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value=it

    }
}
