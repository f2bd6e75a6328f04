/*
 * Backs the forgot-password screen: it checks the entered email or mobile number, calls the
 * forgot-password API and hands the outcome to its activity through two LiveData fields. A click
 * on the next button runs isValidInputs, which shows a toast and stops on bad input. Otherwise
 * APiForgotPassword shows a progress dialog and subscribes on an IO thread, with results delivered
 * on the main thread. onSuccess or onError hides the dialog and sets responseForget or throwable,
 * and the pending request is disposed when the activity reaches ON_DESTROY.
 */
package com.app.futureforward.ui.activity.forgot_password

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseForgotPassword
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import com.app.futureforward.utils.getString
import com.app.futureforward.utils.isValidEmail
import com.app.futureforward.utils.isValidMobile
import com.app.futureforward.utils.printLog
import com.app.futureforward.utils.showToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ForgotPassViewModel(
    value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity
) : ButtonNameViewModel(value), Observable {
    /**
     * Receives request failures from onError; it is set on the main thread, so value is used
     * rather than postValue.
     */
    var throwable = MutableLiveData<Throwable>()
    var responseForget = MutableLiveData<ResponseForgotPassword>()
    /**
     * Kept so the lifecycle observer in init can dispose an in-flight request when the activity is
     * destroyed, which stops its callbacks from reaching a finished activity.
     */
    private var forgotPassDisposable: Disposable? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                forgotPassDisposable?.dispose()
            }
        })
    }
    /**
     * Stores the callbacks that data binding adds and removes through the two Observable methods
     * below.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()

    @get:Bindable
    var emailMobile = ""

    private var isMobile = true

    var mClickListener = View.OnClickListener { v -> buttonClick(v) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    var watcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            printLog("MyTextWatcher", s.toString())
            if (s.isEmpty()) {
                isMobile = true
            } else {
                // The text counts as a mobile number only when, after trimming, it is all digits:
                // "9876" is, "98 76" is not, and empty text also counts as mobile.
                isMobile = s.toString().trim().matches("[0-9]+".toRegex())
            }
        }
    }

    fun getTextWatcher(): TextWatcher {
        return watcher
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    override fun buttonClick(view: View?) {
        // Dispatches on the view id, so one listener serves both the next and back buttons; a null
        // view matches neither branch.
        when (view?.id) {
            R.id.btnNext -> {
                if (isValidInputs()) {
                    APiForgotPassword()
                }
            }
            R.id.ivBack -> {
                activity.onBackPressed()
            }
        }
    }

    private fun APiForgotPassword() {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // onSuccess and onError can update the dialog, toasts and LiveData directly.
        forgotPassDisposable = activity.getApiInterface().ForgotPassApi(emailMobile).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r -> onSuccess(r) }, { f -> onError(f) })
    }

    private fun onSuccess(response: ResponseForgotPassword) {

        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(response))
        showToast(activity as AppCompatActivity, response.message)
        responseForget.value = response
    }

    private fun onError(e: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = e
    }

    private fun isValidInputs(): Boolean {
        if (emailMobile.getString().isEmpty()) {
            showToast(
                activity as AppCompatActivity, activity.resources.getString(R.string.error_mobile)
            )
            return false
        } else if (
            emailMobile.getString().matches("[0-9]+".toRegex())) {
            if (!emailMobile.getString().isValidMobile()) {
                showToast(
                    activity as AppCompatActivity,
                    activity.resources.getString(R.string.error_valid_mobile)
                )
                return false
            }
        } else {
            if (!emailMobile.getString().isValidEmail()) {
                Toast.makeText(
                    activity, activity.resources.getString(R.string.error_valid_email), Toast.LENGTH_LONG
                )
                    .show()
                return false
            }

        }
        return true
    }
}
