/*
 * Sets up the wallet screen. It binds the my-wallet layout and hands it a CouponWalletViewModel
 * built from the tvrate string, the user view model and this activity. No requests or observers
 * are set up here; the layout binds to the view model.
 */
package com.app.futureforward.ui.activity.counponsNwallets

import android.app.Activity
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityMyWalletBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityMyWallet : BaseActivity() {
    lateinit var binding: ActivityMyWalletBinding
    lateinit var viewModelUser: UserViewModel
    lateinit var viewModel: CouponWalletViewModel
    lateinit var activity: Activity
    private lateinit var mPref: SharedPreferenceUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Created directly, not through ViewModelProviders, so each activity creation gets a new
        // instance. It can only be set on binding after setContentView in onCreate has created the
        // binding.
        viewModel = CouponWalletViewModel(resources.getString(R.string.tvrate), viewModelUser, this)
        binding.viewModel = viewModel
    }

}
