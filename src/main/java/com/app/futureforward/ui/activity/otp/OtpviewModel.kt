/*
 * Runs the OTP screen's two network calls, resend and verify, through getApiInterface() and hands
 * their results to the activity through LiveData. A click on the resend text restarts the
 * activity's timer, shows a progress dialog and posts the response or the error. Verification is
 * called directly by the activity and posts to otpResponse or throwable without any dialog. Both
 * requests run on the io scheduler and deliver on the main thread. Both are held in one
 * CompositeDisposable that is cleared when the activity reaches ON_DESTROY.
 */
package com.app.futureforward.ui.activity.otp

import android.view.View

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseResendOTP
import com.app.futureforward.model.response.ResponseSinup
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OtpviewModel(value: String, private val viewModelUser: UserViewModel, private var activity: OtpActivity) :
    ButtonNameViewModel(value), Observable {
    var d: Disposable? = null
    var otpResponse = MutableLiveData<ResponseSinup>()
    var resendOtpResponse = MutableLiveData<ResponseResendOTP>()
    /**
     * Both requests write their failures here, so an observer cannot tell from this field alone
     * whether a resend or a verification failed.
     */
    var throwable = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    init {
        // Registered at construction, this ties every pending request to the activity's lifetime;
        // clearing disposes them, so no callback touches a destroyed activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    private val registry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    var mClickListener: View.OnClickListener = View.OnClickListener { v -> buttonClick(v) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    override fun buttonClick(v: View?) {
        when (v?.id) {
            R.id.text_resend_otp -> {
                // The timer restarts before the request is sent, whether or not the resend later
                // succeeds.
                activity.timerfunc()
                resendOTP(activity.user_id)
            }

        }
    }

    private fun resendOTP(userid: String) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        disposables.add(getApiInterface().ResendOTP(userid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe (
                { otp ->
                    onSuccess(otp)
                }) { err -> onError(err) })
    }

    private fun onSuccess(response: ResponseResendOTP) {
        // The dialog is hidden first so the toast and any observer reacting to the new value see
        // an unblocked screen.
        ProgressDialogUtils.getInstance().hideProgress()
        showToast(activity, response.message)
        resendOtpResponse.value = response
    }

    private fun onError(error: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = error
    }

    /**
     * Results are set with value rather than posted, which is valid only because observeOn moves
     * delivery to the main thread.
     */
    fun GetOtpVerification(userId: String, otp: String) {
        disposables.add(getApiInterface().OTPVerify(userId, otp).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                otpResponse.value = it
            }, Consumer {
                throwable.value = it
            }))
    }
}
