/*
 * Backs the sign-up screen: it holds the bindable form fields, checks them when a button is
 * clicked, and sends email, social or guest sign-up requests. Clicks reach buttonClick through
 * mClickListener and are routed by view id. Most branches read the brand and interest selections
 * and social details kept on the hosting SignupActivity. Each request needs a Firebase instance
 * token and runs on an IO thread, with results observed on the main thread. Results reach the
 * screen through three LiveData fields once the progress dialog is hidden.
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
import com.app.futureforward.ui.activity.brands.BrandsActivity
import com.app.futureforward.ui.activity.interest.InterestActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.NetworkUtils
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.getGsonInstance
import com.app.futureforward.utils.getString
import com.app.futureforward.utils.isValidEmail
import com.app.futureforward.utils.isValidMobile
import com.app.futureforward.utils.isValidPassword
import com.app.futureforward.utils.showToast
import com.google.firebase.iid.FirebaseInstanceId
import com.hbb20.CountryCodePicker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The activity is kept for the life of this object. It must be a SignupActivity for the sign-up,
 * brand and interest branches, which cast it and would otherwise throw ClassCastException.
 * Observable is implemented by hand, with binding callbacks kept in the private registry.
 */
class SignUpViewModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) : ButtonNameViewModel(value), Observable {
    /**
     * Receives failures from every request, and also a missing device token in doSignUp.
     */
    var throwable: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Filled by both the email and the social sign-up, since both go through onSuccess.
     */
    var responseSinup: MutableLiveData<ResponseSinup> = MutableLiveData()
    /**
     * Filled only by guest login, so guest results can be observed apart from responseSinup.
     */
    var responseGuest: MutableLiveData<ResponseSinup> = MutableLiveData()

    @get:Bindable
    var errorname: String? = null

    @get:Bindable
    var erroremail: String? = null

    @get:Bindable
    var errorpassword: String? = null

    @get:Bindable
    var errorrepassword: String? = null

    @get:Bindable
    var errormobile: String? = null

    /**
     * Binding layouts register here. The registry field is set during construction, before any
     * layout can call this.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    private val registry = PropertyChangeRegistry()

    /**
     * Form inputs bound to the layout; buttonClick reads their current values on each click.
     */
    @get:Bindable
    var email = ""
    @get:Bindable
    var mobile = ""

    @get:Bindable
    var password = ""

    @get:Bindable
    var repassword = ""

    @get:Bindable
    var choose_brand = ""

    @get:Bindable
    var choose_interest = ""

    @get:Bindable
    var name = ""

    /**
     * One listener shared by every clickable view; it hands the clicked view to buttonClick.
     */
    var mClickListener = View.OnClickListener { buttonClick(it) }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * A null view or an unknown id matches no branch, so the click does nothing.
     */
    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.btnSignup -> {
                // The social branch skips the password checks. Checks run in order, and the first
                // failure shows its toast and stops: name "Ann" with an empty mobile shows only
                // error_mobile, and the email is never checked.
                if ((activity as SignupActivity).screen.equals("social")) {
                    if (getString(name).length == 0) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_name), Toast.LENGTH_SHORT).show()
                    } else if (getString(mobile).length == 0) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_mobile), Toast.LENGTH_SHORT).show()
                    } else if (getString(mobile).isValidMobile() == false) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_valid_mobile), Toast.LENGTH_SHORT).show()
                    } else if (getString(email).length == 0) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_email), Toast.LENGTH_SHORT).show()
                    } else if (email.contains(" ")) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_valid_email), Toast.LENGTH_SHORT).show()
                    } else if (getString(email).isValidEmail() == false) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_valid_email), Toast.LENGTH_SHORT).show()
                    } else if ((activity as SignupActivity).brandArray.size == 0) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_brands), Toast.LENGTH_SHORT).show()
                    } else if ((activity as SignupActivity).interestArray.size == 0) {
                        Toast.makeText(activity, activity.resources.getString(R.string.error_interest), Toast.LENGTH_SHORT).show()
                    } else {
                        // Connectivity is checked only after every field passes, so input errors
                        // still show offline.
                        if (!NetworkUtils.isInternetAvailable(activity)) {
                            activity.showToast(activity.resources.getString(R.string.error_internet))
                            return
                        }
                        // The token arrives asynchronously. If the task fails or gives no token,
                        // nothing happens and no dialog appears, because dosocialSinup shows it
                        // only once it is called.
                        FirebaseInstanceId.getInstance().instanceId
                                .addOnCompleteListener {
                                    if (it.isSuccessful) {
                                        it.result?.token?.let { it1 ->
                                            dosocialSinup(name, email, (activity as SignupActivity).socialId, it1, 1, (activity as SignupActivity).socialType, mobile)
                                        }
                                    }
                                }
                    }
                } else if (getString(name).length == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_name), Toast.LENGTH_SHORT).show()
                } else if (getString(mobile).length == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_mobile), Toast.LENGTH_SHORT).show()
                } else if (getString(mobile).isValidMobile() == false) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_valid_mobile), Toast.LENGTH_SHORT).show()
                } else if (getString(email).length == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_email), Toast.LENGTH_SHORT).show()
                } else if (email.contains(" ")) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_valid_email), Toast.LENGTH_SHORT).show()
                } else if (getString(email).isValidEmail() == false) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_valid_email), Toast.LENGTH_SHORT).show()
                } else if ((activity as SignupActivity).brandArray.size == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_brands), Toast.LENGTH_SHORT).show()
                } else if ((activity as SignupActivity).interestArray.size == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_interest), Toast.LENGTH_SHORT).show()
                } else if (getString(password).length == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_password), Toast.LENGTH_SHORT).show()
                } else if (getString(password).isValidPassword() == false) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_valid_password), Toast.LENGTH_SHORT).show()
                } else if (getString(repassword).length == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_repassword), Toast.LENGTH_SHORT).show()
                } else if (getString(password).isValidPassword() == false) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_valid_password), Toast.LENGTH_SHORT).show()
                } else if (getString(password) != getString(repassword)) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_not_match_password), Toast.LENGTH_SHORT).show()
                } else {
                    if (!NetworkUtils.isInternetAvailable(activity)) {
                        activity.showToast(activity.resources.getString(R.string.error_internet))
                        return
                    }
                    doSignUp()
                }
            }
            R.id.tv_choosebrand -> {
                // Sends the current brand selection, names and primary and secondary lists under
                // fixed keys. Request code 2 keeps this result apart from the interest picker's
                // code 1.
                val inte = Intent(activity, BrandsActivity::class.java)
                inte.putParcelableArrayListExtra("intArray", (activity as SignupActivity).selectedbrands)
                inte.putStringArrayListExtra("value", (activity as SignupActivity).brandArray)
                inte.putStringArrayListExtra("brandsName", (activity as SignupActivity).brandsNameArr)
                inte.putStringArrayListExtra("primarybrands", (activity as SignupActivity).primarybrands)
                inte.putStringArrayListExtra("secondarybrands", (activity as SignupActivity).secondarybrands)
                activity.startActivityForResult(inte, 2)
            }

            R.id.tv_choose_interest -> {
                // Same pattern for interests with request code 1. The key is spelled
                // "intersetNameArr", so the receiving screen must use that spelling.
                val inte = Intent(activity, InterestActivity::class.java)
                inte.putParcelableArrayListExtra("intArray", (activity as SignupActivity).selectedInterestList)
                inte.putStringArrayListExtra("value", (activity as SignupActivity).interestArray)
                inte.putStringArrayListExtra("intersetNameArr", (activity as SignupActivity).intersetNameArr)
                activity.startActivityForResult(inte, 1)
            }
            R.id.llLogin -> {
                // Finishing this activity means Back from the login screen does not return to
                // sign-up.
                val inte = Intent(activity, LoginActivity::class.java)
                activity.startActivity(inte)
                activity.finish()
            }
            R.id.btnGuest -> {
                // Guest login needs no form input and no connectivity check, only a device token.
                // A failed token task is ignored without feedback.
                FirebaseInstanceId.getInstance().instanceId
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                it.result?.token?.let { it1 ->
                                    ApiGuestLogin(1, it1)
                                }
                            }
                        }
            }
        }
    }

    /**
     * The dialog is shown only once the token is known. The result comes back on the main thread,
     * where LiveData.value may be set.
     */
    private fun ApiGuestLogin(deviceType: Int, devicetoken: String) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        activity.apiInterface.Guestlogin(deviceType, devicetoken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sinup -> onSuccessGuset(sinup) },
                        { e -> onError(e) }
                )
    }

    /**
     * Hides the dialog, logs the response as JSON, then publishes it to responseGuest.
     */
    private fun onSuccessGuset(it: ResponseSinup) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        responseGuest.value = it

    }

    /**
     * Sends the activity's brand and interest lists and the country code from the picker with id
     * ccp1, read with its plus sign, for example "+44".
     */
    private fun dosocialSinup(name: String, email: String, socialId: String, deviceToken: String, deviceType: Int, socialType: Int, mobile: String) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        activity.apiInterface
                .SocialSinup(name, email, socialId, deviceToken, deviceType, socialType, mobile, (activity as SignupActivity).brandArray, (activity as SignupActivity).interestArray, (activity as SignupActivity).findViewById<CountryCodePicker>(R.id.ccp1).selectedCountryCodeWithPlus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sinup -> onSuccess(sinup) },
                        { e -> onError(e) }
                )
    }

    /**
     * Here the dialog appears before the token fetch, so the failure path below must go through
     * onError to hide it again.
     */
    private fun doSignUp() {

        ProgressDialogUtils.getInstance().showProgress(activity, false)
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        it.result?.token?.let { it1 ->
                            activity.apiInterface
                                    .doSignUp(name, mobile, email, password, it1, 1, (activity as SignupActivity).brandArray, (activity as SignupActivity).interestArray, (activity as SignupActivity).findViewById<CountryCodePicker>(R.id.ccp1).selectedCountryCodeWithPlus)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ sinup -> onSuccess(sinup) },
                                            { e -> onError(e) }
                                    )
                        }
                    }
                    // Covers a failed task and a successful one with a null result or token. It
                    // passes on the task's exception when there is one, otherwise a new
                    // IllegalStateException.
                    if (!it.isSuccessful || it.result?.token == null) {
                        onError(it.exception ?: IllegalStateException("Device token unavailable"))
                    }
                }

    }

    /**
     * Shared by email and social sign-up: hides the dialog, logs the response, shows the server's
     * message as a toast, then publishes the response.
     */
    internal fun onSuccess(it: ResponseSinup) {
        ProgressDialogUtils.getInstance().hideProgress()
        Log.e("MyResponse", getGsonInstance().toJson(it))
        activity.showToast(it.message)
        responseSinup.value = it
    }

    /**
     * Shared failure path for every request. Hiding the dialog first keeps it from staying on
     * screen after an error.
     */
    internal fun onError(it: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
        throwable.value = it
    }
}
