/*
 * Drives an order-details screen by routing clicks from the bound layout to navigation or to the
 * cancel flow, and by loading order-summary, cancellation and shipping-check results from the API
 * into LiveData fields that the screen observes. Cancelling goes through a fixed order: a yes/no
 * dialog, then a bottom sheet where one of four reasons must be picked, then CancelOrder with ids
 * read from the host activity. Each API call shows the shared progress dialog first and hides it
 * in its success or error handler on the main thread. Order and cancel failures share the
 * throwable field, while shipping failures go to throwableship.
 */
package com.app.futureforward.ui.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseCheckingshippingAvail
import com.app.futureforward.model.response.ResponseMessage
import com.app.futureforward.model.response.ResponseOrderSummary
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.chat.ActivityChat
import com.app.futureforward.ui.activity.home.ActivityHome
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.gsonInstance
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The activity passed in must be an ActivityOrderDetails for the cancel submit step, which casts
 * it to read productid and order_id.
 */
class PreOrderViewModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) : ButtonNameViewModel(value), Observable {

    /**
     * These hold the reason and trimmed description from the last cancel submit; reason is reset
     * to an empty string whenever the sheet opens, and submit treats empty as nothing chosen.
     */
    var desc = ""
    var reason = ""
    var d: Disposable? = null
    var reponseOrderDetails = MutableLiveData<ResponseOrderSummary>()
    var responsecancelOrder = MutableLiveData<ResponseMessage>()
    /**
     * Failures from both GetOrderDetails and CancelOrder land here, so an observer cannot tell
     * which request failed from this field alone.
     */
    var throwable = MutableLiveData<Throwable>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }


    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * Stores callbacks registered through the data-binding Observable methods above.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * A single listener instance forwards every click to buttonClick, so the layout can bind the
     * same object to all of its buttons through mGetClickListener.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            buttonClick(view)
        }

    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * Picks the action by view id; a null view or an unlisted id matches no branch and does
     * nothing. Starting home and then calling finish means Back from home will not return to this
     * screen.
     */
    override fun buttonClick(view: View?) {

        when (view?.id) {

            R.id.imgOredr -> {
                activity.onBackPressed()
            }

            R.id.btnSupportchat -> {
                // The extra "value" = "order" is passed to the chat screen along with the intent.
                activity.startActivity(Intent(activity, ActivityChat::class.java).putExtra("value", "order"))
            }

            R.id.btnContinue -> {

                activity.startActivity(Intent(activity, ActivityHome::class.java))
                activity.finish()

            }

            R.id.ivwallet -> {
                activity.onBackPressed()
            }

            R.id.ivpreorder -> {
                activity.onBackPressed()
            }

            R.id.btncancelOrder -> {
                DialogCancel()
            }

            R.id.btnviewHome -> {
                activity.startActivity(Intent(activity, ActivityHome::class.java))
                activity.finish()
            }

        }

    }

    /**
     * Both are replaced on every bottomsheetCancel call, so they always refer to the most recently
     * opened sheet.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null // Our dialog
    var sheetView: View? = null

    /**
     * The confirmation dialog is not cancelable, so only tvNo or tvYes closes it; tvYes dismisses
     * it before opening the reason sheet, so the two never show together.
     */
    private fun DialogCancel() {

        var dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cardcancelorder)
        // A transparent window background leaves only the inflated layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            bottomsheetCancel()
        }

        dialog.show()

    }

    private fun bottomsheetCancel() {

        mBottomSheetDialog = BottomSheetDialog(activity)
        // Clearing the reason stops a choice made in an earlier sheet from counting as a selection
        // in this one.
        reason = ""
        sheetView = activity.layoutInflater.inflate(R.layout.bottomsheetcancelorders, null)
        mBottomSheetDialog!!.setContentView(sheetView!!)

        // The edit text is found once here but is read only on submit.
        var edDesc = sheetView!!.findViewById<AppCompatEditText>(R.id.edDesc)


        // Each reason row sets reason to its fixed text, shows its own cb image as select and the
        // other three as deselect, so the four rows act as a single-choice group; rows one to
        // three hide rlDesc.
        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason1).setOnClickListener {
            reason = "Delay in Delivery."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)
        }

        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason2).setOnClickListener {
            reason = "I do not need this product anymore."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)
        }

        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason3).setOnClickListener {

            reason = "Got a better Price."
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.GONE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.select)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.deselect)

        }

        sheetView!!.findViewById<RelativeLayout>(R.id.rlreason4).setOnClickListener {

            // Only "Others" shows the rlDesc area for free text. edDesc is still read on submit
            // whatever the visibility, so text typed before switching rows is sent too.
            reason = "Others"
            sheetView!!.findViewById<RelativeLayout>(R.id.rlDesc).visibility = View.VISIBLE
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb1).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb2).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb3).setImageResource(R.drawable.deselect)
            sheetView!!.findViewById<AppCompatImageView>(R.id.cb4).setImageResource(R.drawable.select)

        }

        sheetView!!.findViewById<AppCompatTextView>(R.id.btnsubmit).setOnClickListener {

            // With no row tapped the sheet stays open and only a toast is shown.
            if (reason.isEmpty()) {

                Toast.makeText(activity, "Please select reason", Toast.LENGTH_LONG).show()

            } else {

                // The description is read on submit, once the user has typed it
                desc = edDesc.text.toString()
                desc = desc.trim()

                // The cast throws ClassCastException if the host is another activity, and
                // userData!! throws if no user is stored.
                val productid = (activity as ActivityOrderDetails).productid

                CancelOrder(productid, viewModelUser.userData!!.access_token, (activity as ActivityOrderDetails).order_id, reason, desc)

                // The sheet closes as soon as the request is started; the outcome arrives later
                // through responsecancelOrder or throwable.
                mBottomSheetDialog!!.dismiss()
            }

        }

        mBottomSheetDialog!!.show()

    }

    /**
     * Runs the request on the io scheduler and delivers it on the main thread, so the LiveData
     * fields can be set with value rather than postValue.
     */
    fun GetOrderDetails(orderId: String, accessToken: String) {


        ProgressDialogUtils.getInstance().showProgress(activity, false)

        activity.apiInterface.GetOrderSummaryDetails(accessToken, orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: ResponseOrderSummary ->
            onSuccess(result)
        }, { error ->
            onError(error)
        })

    }

    /**
     * The parameters go to CancelOrderItem in the order token, order id, product id, reason,
     * description.
     */
    fun CancelOrder(productId: String, accessToken: String, orderId: String, reason: String, desc: String) {

        ProgressDialogUtils.getInstance().showProgress(activity, false)

        activity.apiInterface.CancelOrderItem(accessToken, orderId, productId, reason, desc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: ResponseMessage? ->
            onSuccessCancel(result)
        }, { error ->
            onError(error)
        })

    }

    private fun onSuccessCancel(it: ResponseMessage?) {
        ProgressDialogUtils.getInstance().hideProgress()
        // A null response is stored as is, so observers must handle null.
        responsecancelOrder.value = it
    }

    private fun onSuccess(it: ResponseOrderSummary?) {
        ProgressDialogUtils.getInstance().hideProgress()
        reponseOrderDetails.value = it
    }

    private fun onError(it: Throwable?) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = it

    }

    /**
     * The shipping check has its own result and error fields, kept apart from the order ones.
     */
    var responsecheckShip = MutableLiveData<ResponseCheckingshippingAvail>()
    var throwableship = MutableLiveData<Throwable>()


    /**
     * The pin code is passed to CheckShippingAPi before the product id, which is the reverse of
     * this method's parameter order.
     */
    fun ApiToCheckShipAvailibility(accessToken: String, productId: String, edPin: String) {

        ProgressDialogUtils.getInstance().showProgress(activity, false)

        apiInterface.CheckShippingAPi(accessToken, edPin, productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ result: ResponseCheckingshippingAvail ->
                onSuccessPin(result)
            }, { throwable: Throwable ->
                onErrorShip(throwable)
            })

    }

    private fun onSuccessPin(it: ResponseCheckingshippingAvail?) {
        ProgressDialogUtils.getInstance().hideProgress()
        // The response is logged as JSON before it is published to observers.
        Log.e("MyResponse", gsonInstance.toJson(it))
        responsecheckShip.value = it
    }

    private fun onErrorShip(it: Throwable?) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwableship.value = it

    }
}
