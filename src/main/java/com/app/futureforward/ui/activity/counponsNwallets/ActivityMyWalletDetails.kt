/*
 * Shows one of two panes of a wallet screen, adding money or history, chosen once from the "value"
 * extra of the launching intent. onCreate inflates the data-bound layout and then calls iniT. iniT
 * builds a CouponWalletViewModel over this activity and a UserViewModel, binds it, and styles the
 * two tabs. The view model's buttonClick repeats the same tab styling for later pane switches, so
 * the two places must be kept in step.
 */
package com.app.futureforward.ui.activity.counponsNwallets

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterHistoryMain
import com.app.futureforward.databinding.ActivityMyWalletDetailsBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityMyWalletDetails : BaseActivity() {
    private lateinit var mPref: SharedPreferenceUtils
    var value = ""
    lateinit var viewModel: CouponWalletViewModel
    lateinit var activity: Activity
    lateinit var viewModelUser: UserViewModel
    lateinit var binding: ActivityMyWalletDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniT runs, because iniT writes to its views and its
        // viewModel variable.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_details)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this@ActivityMyWalletDetails)
        homestatus()
        activity = this@ActivityMyWalletDetails
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The view model gets the activity itself so it can look up views, show toasts, start
        // activities and watch this activity's lifecycle to dispose its request on destroy.
        viewModel = CouponWalletViewModel(
            resources.getString(R.string.tvrate), viewModelUser, this

        )

        binding.viewModel = viewModel
        // The launching intent must carry a "value" string extra; if it is absent, the !! throws
        // and the activity fails in onCreate.
        value = intent.getStringExtra("value")!!
        // Only the exact string "money" opens the add-money pane; any other value, such as
        // "transaction" sent from the view model, falls through to history.
        if (value.equals("money")) {
            binding.tvtoolbar.text = "Add Money"
            binding.llHistorylayout.visibility = View.GONE
            binding.llAddMoneyLayout.visibility = View.VISIBLE
            // On the active tab the label turns dark and the underline green, while the inactive
            // tab gets hint-coloured text and a white underline.
            binding.tvAddmoney.setTextColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.colorBlackLogin
                )
            )
            binding.tvhistory.setTextColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.hint_color
                )
            )
            binding.viewmoney.setBackgroundColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.colorGreen
                )
            )
            binding.viewhistory.setBackgroundColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.white_color
                )
            )
        } else {
            binding.tvtoolbar.text = "History"
            binding.llHistorylayout.visibility = View.VISIBLE
            binding.llAddMoneyLayout.visibility = View.GONE
            // The history list gets its adapter only on this path, so on the add-money path the
            // RecyclerView starts without one.
            binding.rvHistoryParent.adapter = AdapterHistoryMain(activity)
            binding.tvAddmoney.setTextColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.hint_color
                )
            )
            binding.tvhistory.setTextColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.colorBlackLogin
                )
            )
            binding.viewmoney.setBackgroundColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.white_color
                )
            )
            binding.viewhistory.setBackgroundColor(
                ContextCompat.getColor(
                    this@ActivityMyWalletDetails,
                    R.color.colorGreen
                )
            )
        }
    }
}
