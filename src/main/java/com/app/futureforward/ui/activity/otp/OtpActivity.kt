/*
 * Runs a one-time-code entry screen. The user types into four single-character fields, and each
 * field's watcher stores its text and moves focus forward, or back when the field is emptied. Once
 * the fourth field holds a character, verification starts half a second later with the stored user
 * id and the four texts joined together. The view model reports back through two LiveData streams
 * observed in myObservers. The "screen" extra decides whether success logs the user in and opens
 * home or opens password reset. A 30-second countdown keeps the resend link disabled, and a
 * foreground flag lets the end-of-countdown UI be applied again on resume.
 */
package com.app.futureforward.ui.activity.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityOtpBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.activity.resetpassword.ActivityPasswordReset
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class OtpActivity : BaseActivity() {
    /**
     * Built by hand in iniT from a brand string, the user view model and this activity, then
     * assigned to the layout binding.
     */
    private lateinit var viewModel: OtpviewModel
    private lateinit var viewModelUser: UserViewModel
    var activity: Activity? = null
    private lateinit var binding : ActivityOtpBinding
    private var mPref: SharedPreferenceUtils? = null
    /**
     * ot1 to ot4 hold the current text of the four code fields; they are joined into the code only
     * when the fourth field fills.
     */
    var ot1 : String = ""
    var ot2 : String = ""
    var ot3 : String = ""
    var ot4 : String = ""
    /**
     * True while the screen is in the foreground; cleared in onPause and onStop, restored in onResume.
     */
    var isInForeground  = true
    /**
     * Kept so onDestroy can cancel it; timerFinished lets onResume replay the finish UI after the
     * countdown ended in the background.
     */
    private var timer: CountDownTimer? = null
    private var timerFinished = false
    /**
     * Read from the "screen" extra; "sinup" and "login" take the log-in branch on success, and
     * every other value takes the reset branch.
     */
    var screen : String = ""
    /**
     * Stays empty when the launching intent has no "user_id" extra; it is sent with the
     * verification call and forwarded as "userid" to password reset.
     */
    var user_id : String =""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before iniT, because iniT and otpText look views up with findViewById.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_otp)
        iniT()
        timerfunc()

    }


    /**
     * Counts down 30,000 ms in 1,000 ms ticks. Each tick shows the remaining seconds and keeps the
     * resend link greyed and disabled; for example, 12,400 ms left shows "00:12".
     */
    fun timerfunc(){
        // Cleared on every start so that onResume does not replay onFinish while a fresh countdown
        // is running.
        timerFinished = false
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<AppCompatTextView>(R.id.textOtpTimer).text = timeString(millisUntilFinished)
                findViewById<AppCompatTextView>(R.id.text_resend_otp).setTextColor(Color.parseColor("#BDC0C7"))
                findViewById<AppCompatTextView>(R.id.text_resend_otp).isEnabled = false

            }
            override fun onFinish() {
                // isInForeground is cleared in onPause and onStop and set back in onResume, which
                // re-applies this if the countdown ended while the screen was in the background.
                timerFinished = true
                if (isInForeground)
                {
                    findViewById<AppCompatTextView>(R.id.text_resend_otp).isEnabled = true
                    findViewById<AppCompatTextView>(R.id.textOtpTimer).text = "00:00"
                    findViewById<AppCompatTextView>(R.id.text_resend_otp).setTextColor(Color.parseColor("#000000"))

                }
            }
        }.start()
    }
    /**
     * Sets up preferences and the status bar, reads the extras, attaches the field watchers, and
     * only then creates the view model and its observers.
     */
    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        // statusBarColor and the light status-bar flag need API 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.white_color)
            //set dark colored icons
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        }

        // A missing extra becomes "", which leads to the password-reset branch on success.
        screen = intent.getStringExtra("screen") ?: ""

        if (intent.hasExtra("user_id")){


            user_id = intent.getStringExtra("user_id") ?: ""
        }

        otpText()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = OtpviewModel(resources.getString(R.string.tvBrands),viewModelUser, activity as OtpActivity)
        binding.viewModel = viewModel
        myObservers()
    }
    private fun myObservers(){

        // Fires on a successful verification and hides the progress dialog that was shown just
        // before the call.
        viewModel.otpResponse.observe(this, Observer { sinup ->
            ProgressDialogUtils.getInstance().hideProgress()
            // On the log-in path, the login flag, picture and name are saved, and the stored user
            // data is cleared before the new details are inserted.
            if (screen == "sinup"|| screen == "login") {
                mPref?.putBoolean("isUserLogin", true)
                mPref?.putString("pic",sinup.userdetails.profilepic)
                mPref?.putString("name",sinup.userdetails.full_name)


                viewModelUser.deleteUserData()
                viewModelUser.insertUserData(sinup.userdetails)
                startActivity(
                    Intent(
                        this@OtpActivity,
                        ActivityNewHome::class.java
                    )
                )
            } else {


                // Reached for any screen value other than "sinup" or "login", including an empty
                // one; user_id is passed on under the key "userid".
                val intent= Intent(this, ActivityPasswordReset::class.java)
                intent.putExtra("userid",user_id.toString())
                startActivity(intent)
            }

        })
        // Failures hide the same progress dialog and pass the error to ErrorUtil, anchored on the
        // parent layout.
        viewModel.throwable.observe(this, Observer {
            ProgressDialogUtils.getInstance().hideProgress()
            ErrorUtil.handlerGeneralError(this, findViewById<RelativeLayout>(R.id.layoutParent), it)
        })


    }
    /**
     * toSeconds truncates, so 29,999 ms becomes "00:29". The fixed "00:" prefix holds because the
     * countdown never exceeds 30 seconds.
     */
    private fun timeString(millisUntilFinished: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        return String.format(Locale.getDefault(), "00:%02d", seconds)
    }
    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    override fun onStop() {
        super.onStop()
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        // Calls onFinish directly, not through the timer, so the resend link is enabled once the
        // screen is visible again.
        if (timerFinished) timer?.onFinish()
    }

    /**
     * Cancelled before teardown so that later ticks do not look up views of a destroyed activity.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
    /**
     * Each watcher stores its field's text in afterTextChanged and moves focus in onTextChanged:
     * forward when the field holds one character, back when it becomes empty.
     */
    fun otpText(){
        findViewById<AppCompatEditText>(R.id.ed_otp1).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                ot1 = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }



            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The first field has no backward step because no field comes before it.
                if (findViewById<AppCompatEditText>(R.id.ed_otp1).text?.length == 1)
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp2).requestFocus()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.ed_otp2).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                ot2 = s.toString()

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (findViewById<AppCompatEditText>(R.id.ed_otp2).text?.length == 1)
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp3).requestFocus()
                }
                // An emptied field returns focus to the previous field, so repeated deletes walk
                // back through the code.
                if (findViewById<AppCompatEditText>(R.id.ed_otp2).text.isNullOrEmpty())
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp1).requestFocus()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.ed_otp3).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                ot3 = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (findViewById<AppCompatEditText>(R.id.ed_otp3).text?.length == 1)
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp4).requestFocus()
                }
                if (findViewById<AppCompatEditText>(R.id.ed_otp3).text.isNullOrEmpty())
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp2).requestFocus()
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.ed_otp4).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {


            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ot4 is set here rather than in afterTextChanged, immediately before the code is
                // assembled.
                if (findViewById<AppCompatEditText>(R.id.ed_otp4).text?.length == 1)     {

                    ot4 = findViewById<AppCompatEditText>(R.id.ed_otp4).text.toString()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Toggling the keyboard while it is open usually hides it.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    // Verify the full code shortly after the last digit is entered
                    val handler = Handler()
                    // A new delayed post is made every time the fourth field reaches one
                    // character, so retyping the last digit sends another verification request.
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            ProgressDialogUtils.getInstance().showProgress(this@OtpActivity, false)
                            // Joins the four stored texts; for example, "4", "7", "0" and "2" give
                            // "4702".
                            viewModel.GetOtpVerification(user_id, "$ot1$ot2$ot3$ot4")
                        }
                    }, 500)
                }
                if (findViewById<AppCompatEditText>(R.id.ed_otp4).text.isNullOrEmpty())
                {
                    findViewById<AppCompatEditText>(R.id.ed_otp3).requestFocus()
                }
            }
        })

    }


    override fun onBackPressed() {
        super.onBackPressed()

    }
}
