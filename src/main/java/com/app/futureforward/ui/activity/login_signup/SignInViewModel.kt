/*
 * Runs the sign-in screen. It checks the bound email and password, gets a Firebase instance token,
 * and calls the login, guest-login or social-signup API on an IO thread, with results handled on
 * the main thread. Clicks go through mClickListener into buttonClick, which picks a branch by view
 * id. Results are published through MutableLiveData fields the activity observes, and failures
 * from any of the three calls share the throwable field. Each network path shows the progress
 * dialog first, and every success or error handler hides it.
 */
package com.app.futureforward.ui.activity.login_signup

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseSinup
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.forgot_password.ForgotPasswordActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.NetworkUtils
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getString
import com.app.futureforward.utils.gsonInstance
import com.app.futureforward.utils.isValidEmail
import com.app.futureforward.utils.isValidPassword
import com.app.futureforward.utils.showToast
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignInViewModel : ButtonNameViewModel, Observable {
    private val viewModelUser: UserViewModel
    @get:Bindable
    var erroremail: String? = null
    @get:Bindable
    var errorPassword: String? = null
    /**
     * Shared failure channel: onError and onErrorSocail both post here, so an observer cannot tell
     * which call failed from this value alone.
     */
    private var throwable = MutableLiveData<Throwable>()
    private var responseLogin = MutableLiveData<ResponseSinup>()
    private var responseGuest = MutableLiveData<ResponseSinup>()
    /**
     * Holds the callbacks that data binding registers through addOnPropertyChangedCallback.
     */
    private var registry: PropertyChangeRegistry = PropertyChangeRegistry()
    private var activity: BaseActivity
    @get:Bindable
    var email: String = ""
    @get:Bindable
    var password: String = ""
    /**
     * Every click on a view using this listener is sent to buttonClick.
     */
    var mClickListener = View.OnClickListener { v -> buttonClick(view = v) }
    private var googleClick = MutableLiveData<Boolean>()
    private var facebookClick = MutableLiveData<Boolean>()
    private var socialgmailresponse = MutableLiveData<ResponseSinup>()




    /**
     * value is passed to ButtonNameViewModel. activity is used as the Context for intents, toasts
     * and dialogs, and as the source of apiInterface.
     */
    constructor(value: String, viewModelUser: UserViewModel, activity: BaseActivity) : super(value) {
        this.viewModelUser = viewModelUser
        this.activity = activity
    }



    fun getThrowable(): MutableLiveData<Throwable> {
        return throwable
    }

    /**
     * Replacing the LiveData object means observers attached to the old instance stop receiving
     * values, so a replacement must be set before observing. The other setters follow the same
     * rule.
     */
    fun setThrowable(throwable: MutableLiveData<Throwable>) {
        this.throwable = throwable
    }

    fun getResponseLogin(): MutableLiveData<ResponseSinup> {
        return responseLogin
    }

    fun setResponseLogin(responseLogin: MutableLiveData<ResponseSinup>) {
        this.responseLogin = responseLogin
    }

    fun getResponseGuest(): MutableLiveData<ResponseSinup> {
        return responseGuest
    }

    fun setResponseGuest(responseGuest: MutableLiveData<ResponseSinup>) {
        this.responseGuest = responseGuest
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }


    fun getGoogleClick(): MutableLiveData<Boolean> {
        return googleClick
    }

    fun setGoogleClick(googleClick: MutableLiveData<Boolean>) {
        this.googleClick = googleClick
    }

    fun getFacebookClick(): MutableLiveData<Boolean> {
        return facebookClick
    }

    fun setFacebookClick(facebookClick: MutableLiveData<Boolean>) {
        this.facebookClick = facebookClick
    }

    fun getSocialgmailresponse(): MutableLiveData<ResponseSinup> {
        return socialgmailresponse
    }

    fun setSocialgmailresponse(socialgmailresponse: MutableLiveData<ResponseSinup>) {
        this.socialgmailresponse = socialgmailresponse
    }

    override fun buttonClick(view: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.tvForgotPassword -> {
                activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
            }

            R.id.btnLogin -> {
                // Checks run in order: empty email, invalid email, empty password, invalid
                // password, then network. Only the first failing check sets its error and shows a
                // toast. For example, with both fields blank only the email error appears, and
                // doLogin runs only when all five checks pass.
                if (getString(email).length == 0) {
                    erroremail = activity.getResources().getString(R.string.error_email)
                    Toast.makeText(activity, erroremail, Toast.LENGTH_LONG).show()

                }
                else if(!getString(email).isValidEmail()){
                    erroremail = activity.getResources().getString(R.string.error_valid_email)
                    Toast.makeText(activity, erroremail, Toast.LENGTH_LONG).show()

                }
                else if (getString(password).length == 0) {
                    errorPassword = activity.getResources().getString(R.string.error_password)
                    Toast.makeText(activity, errorPassword, Toast.LENGTH_LONG).show()
                }
                else if(!getString(password).isValidPassword()){
                    errorPassword = activity.getResources().getString(R.string.error_valid_password)
                    Toast.makeText(activity, errorPassword, Toast.LENGTH_LONG).show()
                }else if (!NetworkUtils.isInternetAvailable(activity)) {
                    activity.showToast(activity.getResources().getString(R.string.error_internet))
                } else {
                    //local login
                    doLogin()
                }
            }

            R.id.btnGuest -> {
                // The token is fetched asynchronously. If the task fails or gives no token,
                // ApiGuestLogin is never called, so no dialog appears and no error is posted.
                FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            task.result?.token?.let {
                                ApiGuestLogin(1, it)
                            }
                        }

                    }

            }

            R.id.tvSkip -> {
                // Skip performs the same guest login as btnGuest.
                FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            task.result?.token?.let {
                                ApiGuestLogin(1, it)
                            }
                        }

                    }

            }

            R.id.llSinup -> {
                val intent = Intent(activity, SignupActivity::class.java)
                // Marks SignupActivity as opened through the normal, non-social route.
                intent.putExtra("screen", "normal")
                activity.startActivity(intent)

            }
            R.id.ivGoogle -> {
                // Only signals the observing activity. This class does not start the Google or
                // Facebook sign-in itself.
                googleClick.value = true

            }

            R.id.ivFb -> {
                facebookClick.value = true
            }
        }
    }

    private fun ApiGuestLogin(
        deviceType: Int,
        devicetoken: String
    ) {
        // Shown before the request, and hidden in either onSuccessGuset or onError.
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        // Both callers pass 1 as deviceType.
        activity.apiInterface.Guestlogin(deviceType, devicetoken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessGuset(it) }, { onError(it) })
    }

    private fun onSuccessGuset(it: ResponseSinup) {
        ProgressDialogUtils.getInstance().hideProgress()
        // Logs the whole response as JSON at error level.
        Log.e("MyResponse", gsonInstance.toJson(it))
        responseGuest.value = it
    }

    private fun doLogin() {
        // The dialog is shown before the token fetch, so the token-failure path must also go
        // through onError to hide it.
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result?.token != null) {
                    task.result?.token?.let {
                        // Uses the email and password values current when the token arrives, with
                        // device type 1.
                        activity.apiInterface.LoginAPI(email, password, it, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onSuccess(it) }, { onError(it) })
                    }
                } else {
                    onError(task.exception ?: IllegalStateException("Device token unavailable"))
                }

            }


    }

    fun onSuccess(it: ResponseSinup) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse",gsonInstance.toJson(it))
        responseLogin.value = it
    }

    fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value= it
    }


    /**
     * Public entry for social sign-up, called with profile data gathered elsewhere. It casts
     * activity to LoginActivity, which throws ClassCastException if this model was built with any
     * other BaseActivity. Brand and interest arrays are read from that activity, and a fixed "+91"
     * string is sent as the last argument.
     */
    fun doSocialSinup(
        name: String,
        email: String,
        socialId: String,
        deviceToken: String,
        deviceType: Int,
        socialType: Int,
        mobile: String
    ) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        activity.apiInterface.SocialSinup(
            name,
            email,
            socialId,
            deviceToken,
            deviceType,
            socialType,
            mobile,
            (activity as LoginActivity).brandArray,
            (activity as LoginActivity).interestArray,
            "+91"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessSocial(it) }, { onErrorSocail(it) })
    }

    /**
     * Same handling as onError. Social failures land on the shared throwable LiveData.
     */
    private fun onErrorSocail(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value= it
    }

    /**
     * Success is posted to socialgmailresponse, apart from the login and guest results.
     */
    private fun onSuccessSocial(it: ResponseSinup) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse",gsonInstance.toJson(it))
        socialgmailresponse.value = it

    }


}
