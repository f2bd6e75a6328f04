/*
 * Handles the clicks of the coupon and wallet screens and fetches the coupon list. Clicks reach
 * mClickListener, which forwards each view to buttonClick. buttonClick dispatches on the view id
 * to go back, check the coupon field, switch the wallet screen between its add-money and history
 * panes, or open ActivityMyWalletDetails with a "value" extra. GetCoupons runs the request on an
 * IO thread and delivers the outcome on the main thread into responseCoupons or throwable for
 * observers. The subscription is kept in d and disposed when the activity reaches ON_DESTROY.
 */
package com.app.futureforward.ui.activity.counponsNwallets

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterHistoryMain
import com.app.futureforward.model.response.ResponseGetCoupons
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.getGsonInstance

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Views are reached through findViewById on the activity rather than through a binding, so each id
 * used in a branch must exist in the layout that activity has set, or the later call on the
 * looked-up view throws.
 */
class CouponWalletViewModel(
    value: String,
    private val viewModelUser: UserViewModel, private var activity: BaseActivity
) : ButtonNameViewModel(value), Observable {

    /**
     * Holds the most recent coupon-list subscription; it stays null until GetCoupons runs.
     */
    var d: Disposable? = null

    init {
        // Disposing on ON_DESTROY stops a late response from being delivered to a finished screen,
        // and the ?. turns this into a no-op when no request was ever made.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) d?.dispose()
        })
    }
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    val responseCoupons: MutableLiveData<ResponseGetCoupons> = MutableLiveData()
    /**
     * Stores the callbacks that data binding registers through the two Observable overrides below.
     */
    private val registry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * One shared listener instance, handed out by mGetClickListener, so every bound click ends up
     * in buttonClick.
     */
    var mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            buttonClick(v)
        }
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A null v gives a null id, which matches no branch, so nothing happens.
     */
    override fun buttonClick(v: View?) {
        when (v?.id) {
            R.id.ivwallet -> {
                activity.onBackPressed()
            }

            R.id.btnApply -> {
                val coupon = activity.findViewById<AppCompatEditText>(R.id.edcoupon)
                val enteredCouponCode = coupon.text.toString()
                // trim makes a code made only of spaces count as empty, so it gets the
                // enter-coupon prompt.
                if (enteredCouponCode.trim() == "") {
                    Toast.makeText(activity, "Please enter coupon code", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(
                        activity,
                        "Coupon code entered is invalid",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Applies the same add-money styling that ActivityMyWalletDetails sets at start: the
            // pane is shown, the label is dark and the underline green, while history is hidden
            // with hint text and a white underline.
            R.id.llAddmoneydetails -> {
                val tvtoolbar = activity.findViewById<AppCompatTextView>(R.id.tvtoolbar)
                tvtoolbar.text = "Add Money"
                val llHistorylayout = activity.findViewById<LinearLayout>(R.id.llHistorylayout)
                llHistorylayout.visibility = View.GONE
                val llAddMoneyLayout = activity.findViewById<LinearLayout>(R.id.llAddMoneyLayout)
                llAddMoneyLayout.visibility = View.VISIBLE
                val tvAddmoney = activity.findViewById<AppCompatTextView>(R.id.tvAddmoney)
                tvAddmoney.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorBlackLogin
                    )
                )
                val tvhistory = activity.findViewById<AppCompatTextView>(R.id.tvhistory)
                tvhistory.setTextColor(ContextCompat.getColor(activity, R.color.hint_color))
                val viewmoney = activity.findViewById<View>(R.id.viewmoney)
                viewmoney.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGreen))
                val viewhistory = activity.findViewById<View>(R.id.viewhistory)
                viewhistory.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white_color
                    )
                )
            }

            // The history counterpart of the branch above; a new AdapterHistoryMain is created on
            // every tap and replaces any adapter already on the list.
            R.id.llHistory -> {
                val tvtoolbar = activity.findViewById<AppCompatTextView>(R.id.tvtoolbar)
                tvtoolbar.text = "History"
                val llHistorylayout = activity.findViewById<LinearLayout>(R.id.llHistorylayout)
                llHistorylayout.visibility = View.VISIBLE
                val llAddMoneyLayout = activity.findViewById<LinearLayout>(R.id.llAddMoneyLayout)
                llAddMoneyLayout.visibility = View.GONE
                val rv_history_parent = activity.findViewById<RecyclerView>(R.id.rvHistoryParent)
                rv_history_parent.adapter = AdapterHistoryMain(activity)
                val tvAddmoney = activity.findViewById<AppCompatTextView>(R.id.tvAddmoney)
                tvAddmoney.setTextColor(ContextCompat.getColor(activity, R.color.hint_color))
                val tvhistory = activity.findViewById<AppCompatTextView>(R.id.tvhistory)
                tvhistory.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorBlackLogin
                    )
                )
                val viewmoney = activity.findViewById<View>(R.id.viewmoney)
                viewmoney.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color))
                val viewhistory = activity.findViewById<View>(R.id.viewhistory)
                viewhistory.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGreen))
            }

            // Each of these two branches opens a new wallet details screen. "money" shows the
            // add-money pane, and "transaction", like any value other than "money", shows the
            // history pane.
            R.id.llAddmoney -> {
                val intent = Intent(activity, ActivityMyWalletDetails::class.java)
                intent.putExtra("value", "money")
                activity.startActivity(intent)
            }
            R.id.lltransaction -> {
                val intent = Intent(activity, ActivityMyWalletDetails::class.java)
                intent.putExtra("value", "transaction")
                activity.startActivity(intent)


            }

        }
    }

    /**
     * Subscribing on the IO scheduler keeps the request off the UI thread. Observing on the main
     * thread lets onSuccess and onError assign LiveData.value, which must be done on the main
     * thread.
     */
    fun GetCoupons(accessToken: String) {
        d = getApiInterface().GetCouponsList(accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                onSuccess(response)
            },
                Consumer { throwable -> onError(throwable) }
            )
    }

    private fun onSuccess(it: ResponseGetCoupons) {
        Log.e("MyResponse", getGsonInstance().toJson(it))
        // Assigning value dispatches the response to active observers right away on the main
        // thread.
        responseCoupons.value = it
    }

    private fun onError(it: Throwable) {

        // Errors are not handled here; they are only passed on to whoever observes throwable.
        throwable.value = it
    }
}
