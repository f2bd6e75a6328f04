/*
 * Shows the password-reset form and sends the new password for the user id carried by the
 * launching Intent. onCreate sets the layout, then iniT obtains the view models, reads the id and
 * registers observers before initControl wires the submit button. Submit runs its checks in order
 * and stops at the first failure with a toast. Only when both fields pass and match does it call
 * ResetPasswordAPi. Success shows the server message, opens LoginActivity and finishes, while an
 * error goes to ErrorUtil.
 */
package com.app.futureforward.ui.activity.resetpassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.login_signup.LoginActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.isValidPassword
import com.app.futureforward.utils.showToast
import kotlinx.android.synthetic.main.activity_password_reset.*

class ActivityPasswordReset : BaseActivity()
{

    private lateinit var viewModelUser: UserViewModel
    private lateinit var viewModel: ResetPasswordViewModel
    // Stays empty when the Intent has no "userid" extra, and that empty value is what
    // ResetPasswordAPi then receives.
    var userId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_reset)

        iniT()
        initControl()

    }

    private fun initControl()
    {
        tvsubmit.setOnClickListener(View.OnClickListener {

            // Emptiness is tested before format so an empty field gets its own message. The match
            // check runs last, so two entries that each pass isValidPassword but differ fail only
            // at that final step.
            if (edNewPass.text.toString().length == 0) {
                Toast.makeText(this, resources.getString(R.string.error_newpassword), Toast.LENGTH_LONG).show()
            }
            else if(!edNewPass.text.toString().isValidPassword())
            {
                Toast.makeText(this, resources.getString(R.string.error_valid_password), Toast.LENGTH_LONG).show()

            }
            else if (edReNewPass.text.toString().length == 0) {
                Toast.makeText(this, resources.getString(R.string.error_re_newpassword), Toast.LENGTH_LONG).show()
            }
            else if(!edReNewPass.text.toString().isValidPassword())
            {
                Toast.makeText(this, resources.getString(R.string.error_valid_password), Toast.LENGTH_LONG).show()

            }
            else if(edNewPass.text.toString() != edReNewPass.text.toString())
            {
                Toast.makeText(this, resources.getString(R.string.errornew_not_match_password), Toast.LENGTH_LONG).show()

            }
            else
                viewModel.ResetPasswordAPi(userId, edNewPass.text.toString())



        })

    }

    private fun iniT()
    {
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)

        if (intent.hasExtra("userid"))
            // Read only when the extra exists; otherwise userId keeps its empty default.
            userId = intent.getStringExtra("userid")!!
        homestatus()
        myObservers()

    }

    private fun myObservers()
    {
       // Calling finish after starting LoginActivity removes this form, so Back does not return to
       // it.
       viewModel.responseReset.observe(this, Observer {
           ProgressDialogUtils.getInstance().hideProgress()
           showToast(this,it.message)
           startActivity(Intent(this, LoginActivity::class.java))
           finish()
       })

        viewModel.throwable.observe(this, Observer {
            ProgressDialogUtils.getInstance().hideProgress()
            // Hides the dialog first, then hands layoutReset and the Throwable to the shared error
            // handler.
            ErrorUtil.handlerGeneralError(this, this.layoutReset,it)
        })

    }

}
