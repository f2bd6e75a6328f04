/*
 * Runs the signup screen. It binds a SignUpViewModel to the layout and reacts to three LiveData
 * streams from it. A signup response opens OtpActivity with the new user's id. A guest response
 * replaces the locally stored user through UserViewModel and opens the home screen. Any throwable
 * is shown by ErrorUtil. Launching with screen "social" prefills and locks fields, and results
 * from two picker screens (request codes 1 and 2) store the chosen interests and brands and show
 * their names as comma-separated text.
 */
package com.app.futureforward.ui.activity.login_signup

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivitySignupBinding
import com.app.futureforward.model.response.ResponseBrands
import com.app.futureforward.model.response.ResponseInterest
import com.app.futureforward.model.response.ResponseSinup
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.activity.otp.OtpActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class SignupActivity : BaseActivity() {
    private lateinit var binding: ActivitySignupBinding
    private lateinit var viewModel: SignUpViewModel
    private lateinit var viewModelUser: UserViewModel
    /**
     * These selection lists start empty and are replaced as whole lists, never appended to, each
     * time a picker returns RESULT_OK with data.
     */
    var interestArray: ArrayList<String> = ArrayList()
    var brandArray: ArrayList<String> = ArrayList()
    var brandsNameArr: ArrayList<String> = ArrayList()
    var intersetNameArr: ArrayList<String> = ArrayList()
    var selectedInterestList: ArrayList<ResponseInterest.Interestlist> = ArrayList()
    var selectedbrands: ArrayList<ResponseBrands.Brandlist> = ArrayList()
    var primarybrands: ArrayList<String> = ArrayList()
    var secondarybrands: ArrayList<String> = ArrayList()
    private var mPref: SharedPreferenceUtils? = null
    /**
     * Set from intent extras only when screen is "social"; otherwise they keep "" and 0.
     */
    var screen = ""
    var socialId = ""
    var socialType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@SignupActivity, R.layout.activity_signup)
        iniT()
    }

    private fun iniT() {
        // The check is needed because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes status bar
        // icons dark, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorView)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mPref = SharedPreferenceUtils.getInstance(this@SignupActivity)
        viewModelUser = ViewModelProviders.of(this@SignupActivity).get(UserViewModel::class.java)
        // Constructed directly rather than through ViewModelProviders, so every new activity
        // instance gets its own SignUpViewModel.
        viewModel = SignUpViewModel(resources.getString(R.string.tvLogin), viewModelUser, this@SignupActivity)
        binding.viewSinupModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        myobservers()

        // A missing extra becomes "", so any launch without screen "social" skips the prefill
        // below.
        screen = intent.getStringExtra("screen") ?: ""
        if (screen == "social") {
            viewModel.name = intent.getStringExtra("name") ?: ""
            viewModel.email = intent.getStringExtra("email") ?: ""
            viewModel.mobile = intent.getStringExtra("mobile") ?: ""
            socialId = intent.getStringExtra("socialId") ?: ""
            socialType = intent.getIntExtra("socialType", 0)
            // Social signups need no password, so both password fields are hidden, as are the
            // guest button and the login link.
            binding.layoutPassword.visibility = View.GONE
            binding.layoutRePassword.visibility = View.GONE
            binding.btnGuest.visibility = View.GONE
            binding.llLogin.visibility = View.GONE
            binding.edFullName.isEnabled = false
            // Email stays editable only when the social account supplied none
            binding.edEmail.isEnabled = intent.getStringExtra("email").isNullOrEmpty()
        }
    }

    private fun myobservers() {
        // finish() after starting OtpActivity means pressing back from the OTP screen does not
        // return to this form.
        viewModel.responseSinup.observe(this@SignupActivity, Observer<ResponseSinup> {
            val intent = Intent(this@SignupActivity, OtpActivity::class.java)
            intent.putExtra("screen", "sinup")
            intent.putExtra("user_id", it.userdetails._id)
            startActivity(intent)
            finish()
        })

        viewModel.throwable.observe(this@SignupActivity, Observer<Throwable> {
            ErrorUtil.handlerGeneralError(this@SignupActivity, findViewById<NestedScrollView>(R.id.parentView), it)
        })

        viewModel.responseGuest.observe(this@SignupActivity, Observer<ResponseSinup> {
            // The old stored user is deleted before the guest's details are inserted, and the
            // login flag is set to false, so the app treats the session as a guest.
            mPref?.putBoolean("isUserLogin", false)
            viewModelUser.deleteUserData()
            viewModelUser.insertUserData(it.userdetails)
            startActivity(Intent(this, ActivityNewHome::class.java))
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the interest picker and 2 the brand picker. A cancelled result or null
        // data keeps the previous selection.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Each extra is force-unwrapped, so a result missing any of these keys throws
                    // a NullPointerException.
                    interestArray = data.getStringArrayListExtra("value")!!
                    intersetNameArr = data.getStringArrayListExtra("intersetNameArr")!!
                    selectedInterestList = data.getParcelableArrayListExtra("mainArray")!!
                    var intersetName = ""
                    // The names are joined with ", ", so ["Art", "Music"] gives "Art, Music". An
                    // empty list gives "", which clears the label.
                    for (i in intersetNameArr.indices) {
                        if (i == 0) {
                            intersetName = intersetNameArr[i]
                        } else {
                            intersetName += ", ${intersetNameArr[i]}"
                        }
                    }
                    binding.tvChooseInterest.text = intersetName
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    brandArray = data.getStringArrayListExtra("value")!!
                    brandsNameArr = data.getStringArrayListExtra("brandsName")!!
                    // The primary and secondary brand ids are stored separately, in addition to
                    // the full value list.
                    primarybrands = data.getStringArrayListExtra("primarybrands")!!
                    secondarybrands = data.getStringArrayListExtra("secondarybrands")!!
                    selectedbrands = data.getParcelableArrayListExtra("mainArray")!!
                    var intersetName = ""
                    // Builds the brand label the same way as the interest label; the variable
                    // reuses the name intersetName.
                    for (i in brandsNameArr.indices) {
                        if (i == 0) {
                            intersetName = brandsNameArr[i]
                        } else {
                            intersetName += ", ${brandsNameArr[i]}"
                        }
                    }
                    binding.tvChoosebrand.text = intersetName
                }
            }
        }

    }


}
