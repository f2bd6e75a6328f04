/*
 * Hosts the forgot-password screen: it builds the view model with the screen title string, binds
 * it to the layout and then observes its two LiveData fields. An error goes to the shared error
 * handler against the viewForget view. A successful response opens the OTP screen, marked with
 * "forgot" and the returned user id, and closes this activity.
 */
package com.app.futureforward.ui.activity.forgot_password

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityForgotPasswordBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.otp.OtpActivity
import com.app.futureforward.utils.ErrorUtil
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    private lateinit var viewModel: ForgotPassViewModel
    private lateinit var viewModelUser: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityForgotPasswordBinding>(
            this, R.layout.activity_forgot_password
        )
        iniT()
    }

    private fun iniT() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorView)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)

        val name = resources.getString(R.string.tvForget)
        // Built directly with this activity, which it keeps and whose lifecycle it observes from
        // its constructor, so it must be created after setContentView and before the observers are
        // attached.
        viewModel = ForgotPassViewModel(name, viewModelUser, this)

        binding.viewModel = viewModel

        myObservers()
    }

    private fun myObservers() {
        viewModel.throwable.observe(this, Observer { e ->
            ErrorUtil.handlerGeneralError(this, viewForget, e)
        })
        // finish() takes this screen off the back stack, so going back from the OTP screen does
        // not return here.
        viewModel.responseForget.observe(this, Observer { it ->
            val intent = Intent(this, OtpActivity::class.java)
            intent.putExtra("screen", "forgot")
            intent.putExtra("user_id", it.user_id)
            startActivity(intent)
            finish()

        })
    }
}
