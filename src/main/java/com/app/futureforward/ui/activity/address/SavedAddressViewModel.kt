/*
 * Backs the saved-address checkout screen by turning its clicks into navigation, coupon removal
 * and order placement, and by running its network calls. Every handler casts the hosting activity
 * to SavedAddressActivity and reads its token, address id and totals. Each request shows a
 * progress dialog, runs on the io scheduler and hands results back on the main thread. Success or
 * failure lands in a MutableLiveData for the activity to observe, and shipping errors get their
 * own LiveData apart from the others.
 */
package com.app.futureforward.ui.activity.address

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseAddBillingAddress
import com.app.futureforward.model.response.ResponseCartServer
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseGetBillingAddress
import com.app.futureforward.model.response.ResponsePlaceOrder
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.address.add_address.AddAddressActivity
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.counponsNwallets.ActivityCoupons
import com.app.futureforward.ui.activity.profile.ProfileActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import com.app.futureforward.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the hosting activity so it can find views, start screens and reach the API. Every click
 * branch and the billing-address calls cast it to SavedAddressActivity, so hosting it in any other
 * activity throws ClassCastException there.
 */
class SavedAddressViewModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) :
    ButtonNameViewModel(value), Observable {

    var d: Disposable? = null
    var reponseplaceorder: MutableLiveData<ResponsePlaceOrder> = MutableLiveData()
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    var savedAdressResponse: MutableLiveData<ResponseGetBillingAddress> = MutableLiveData()
    var deleteAddressBilling: MutableLiveData<ResponseAddBillingAddress> = MutableLiveData()
    /**
     * Stores the data-binding callbacks that the two Observable overrides below add and remove.
     */
    private val registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * A single listener shared by every bound view, so buttonClick must tell them apart by view
     * id.
     */
    var mClickListener: View.OnClickListener =
        View.OnClickListener { view -> buttonClick(view) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * Ids not listed fall through and do nothing, and a null view does the same because view?.id
     * is then null.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.tvAdd -> {
                val intent = Intent(activity, AddAddressActivity::class.java)
                intent.putExtra("screen", "add")
                intent.putExtra("latitude", (activity as SavedAddressActivity).latitude)
                intent.putExtra("longitude", (activity as SavedAddressActivity).longitude)
                // Request code 1 marks the add-address result, and the coupon screen below uses 3.
                activity.startActivityForResult(intent, 1)
            }

            R.id.tvRemove -> {
                // Drops the applied coupon and adds the discount back to the total
                val tvRemove = activity.findViewById<AppCompatTextView>(R.id.tvRemove)
                // Hiding the remove button after one tap keeps the discount from being added back
                // a second time.
                tvRemove.visibility = View.GONE
                val ivnext = activity.findViewById<AppCompatImageView>(R.id.ivnext)
                ivnext.visibility = View.VISIBLE
                (activity as SavedAddressActivity).couponapplyKey = 0
                val tvapplycupns = activity.findViewById<AppCompatTextView>(R.id.tvAppyCoupons)
                tvapplycupns.setText("Apply Coupons")
                val rlCouponLAyout = activity.findViewById<RelativeLayout>(R.id.rlCouponLAyout)
                rlCouponLAyout.visibility = View.GONE
                (activity as SavedAddressActivity).totalamt = (activity as SavedAddressActivity).totalamt + (activity as SavedAddressActivity).discuntamt
                val tvTotal = activity.findViewById<AppCompatTextView>(R.id.tvTotalAmountPAy)
                tvTotal.setText("INR ${(activity as SavedAddressActivity).totalamt}")

            }

            R.id.imgsavedAdress -> {
                activity.onBackPressed()
            }

            R.id.rlcoupons -> {
                val intent = Intent(activity, ActivityCoupons::class.java)
                // Sends the activity's totalamount field to the coupon screen, which is a separate
                // field from the totalamt changed above.
                intent.putExtra("amount", (activity as SavedAddressActivity).totalamount)
                activity.startActivityForResult(intent, 3)
            }

            R.id.btnNext -> {
                // When the screen was opened with scr "add", Next leaves for the profile instead
                // of ordering and finishes this screen so back does not return here.
                if ((activity as SavedAddressActivity).scr == "add") {
                    activity.startActivity(Intent(activity, ProfileActivity::class.java))
                    activity.finish()
                } else {
                    // An empty addressId means no address was picked, so the order is blocked with
                    // a toast rather than sent.
                    if ((activity as SavedAddressActivity).addressId.isEmpty()) {
                        Toast.makeText(
                            activity,
                            "Please select delivery address",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        (activity as SavedAddressActivity).PlaceOrder()
                    }
                }

            }
        }
    }

    fun GetAddressBilling() {
        // The dialog is not cancellable and is hidden only in onSuccess or onError, so one of them
        // must run to release the screen.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        activity.getApiInterface().GetAddressBilling((activity as SavedAddressActivity).accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccess(it)
            },
                {
                    onError(it)
                })
    }

    /**
     * Runs on the main thread because of observeOn, which LiveData needs for setting value
     * directly.
     */
    private fun onSuccess(it: ResponseGetBillingAddress) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        savedAdressResponse.value = it
    }

    private fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        // Errors from both the address list and the delete call end up here, so observers of
        // throwable cannot tell which request failed.
        throwable.setValue(it)
    }

    /**
     * Uses the same progress and error path as GetAddressBilling. The id picks which billing
     * address the server removes.
     */
    fun DeleteAddressBilling(id: String) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        activity.getApiInterface()
            .DeleteAddressBilling((activity as SavedAddressActivity).accessToken, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessDelete(it)
            },
                {
                    onError(it)
                })
    }

    private fun onSuccessDelete(it: ResponseAddBillingAddress?) {
        // A null response or a null message shows an empty toast instead of failing.
        activity.showToast(it?.message ?: "")
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        deleteAddressBilling.value = it
    }

    /**
     * Packs the order into one map whose keys are the field names the request sends. The product
     * list goes in whole under "product".
     */
    fun PlaceOrder(
        productList: ArrayList<ResponseCartServer>,
        paymentmethod: String,
        addressId: String,
        totalamount: Int,
        delivercharges: Long,
        couponId: String
    ) {

        val param = HashMap<String, Any>()
        param["deliveryaddress"] = addressId
        param["deliverycharge"] = delivercharges
        param["totalamount"] = totalamount
        param["paymentmethod"] = paymentmethod
        param["coupon"] = couponId
        param["product"] = productList
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        // Unlike the address calls, the token comes from the stored user record. The !! throws if
        // getUserData returns null, which happens before the request starts but after the progress
        // dialog is already showing.
        getApiInterface().PlaceOrder(viewModelUser.getUserData()!!.access_token, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessPlace(it)
            },
                {
                    onError(it)
                })
    }

    private fun onSuccessPlace(it: ResponsePlaceOrder) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        reponseplaceorder.value = it
    }

    /**
     * These two are kept apart from savedAdressResponse and throwable so the shipping check has
     * its own success and failure streams.
     */
    var responsecheckShip: MutableLiveData<ResponseCheckingshippingAvail> = MutableLiveData()
    var throwableship: MutableLiveData<Throwable> = MutableLiveData()
    fun ApiToCheckShipAvailibility(
        accessToken: String,
        productId: String,
        edPin: String
    ) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        // The pin is passed before the product id, which is the reverse of this method's own
        // parameter order.
        getApiInterface()
            .CheckShippingAPi(accessToken, edPin, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessPin(it)
            },
                {
                    onErrorShip(it)
                })

    }

    private fun onSuccessPin(it: ResponseCheckingshippingAvail) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responsecheckShip.value = it
    }

    private fun onErrorShip(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        // Only shipping-check failures reach throwableship. Address and order errors go to
        // throwable instead.
        throwableship.setValue(it)
    }

}
