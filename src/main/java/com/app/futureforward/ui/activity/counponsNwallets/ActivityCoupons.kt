/*
 * Shows the user's coupons. onCreate binds the coupons layout and builds a CouponWalletViewModel,
 * then asks it for coupons using the stored access token. Its LiveData either fills a RecyclerView
 * or shows an empty-state message, and failures go to ErrorUtil.
 */
package com.app.futureforward.ui.activity.counponsNwallets

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterGetCoupons
import com.app.futureforward.databinding.ActivityCouponsBinding
import com.app.futureforward.model.response.ResponseGetCoupons
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityCoupons : BaseActivity() {
    lateinit var binding: ActivityCouponsBinding
    lateinit var viewModelUser: UserViewModel
    lateinit var viewModel: CouponWalletViewModel
    var couponList = ArrayList<ResponseGetCoupons.Couponlist>()
    lateinit var activity: Activity
    private lateinit var mPref: SharedPreferenceUtils
    var amount = 0
    var couponDisc = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupons)
        iniT()
    }

    /**
     * This must run after setContentView because it writes into binding.
     */
    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Built directly rather than through a provider, so each activity creation gets a new
        // instance.
        viewModel = CouponWalletViewModel(resources.getString(R.string.tvrate), viewModelUser, this)
        binding.viewModel = viewModel
        // The caller passes this value; it is 0 when the extra is missing.
        amount = intent.getIntExtra("amount", 0)
        // The observers are attached before the request is issued, so both its response and its
        // errors are handled.
        myObservers()
        // userData!! throws if no user is stored, so this screen needs a signed-in user.
        viewModel.GetCoupons(viewModelUser.userData!!.access_token)

    }


    private fun myObservers() {
        viewModel.responseCoupons.observe(this,
            Observer<ResponseGetCoupons> { coupons ->
                couponList =
                    coupons.couponlist as java.util.ArrayList<ResponseGetCoupons.Couponlist>
                // An empty list hides the RecyclerView and shows the no-coupons text. Otherwise a
                // new adapter is set over the list on every response.
                if (couponList.size == 0) {
                    binding.tvNoCoupons.visibility = View.VISIBLE
                    binding.rvCoupons.visibility = View.GONE
                } else {
                    binding.tvNoCoupons.visibility = View.GONE
                    binding.rvCoupons.visibility = View.VISIBLE
                    binding.rvCoupons.adapter = AdapterGetCoupons(this, couponList, activity)
                }

            })

        // Errors are reported against this layout's layoutParent view.
        viewModel.throwable.observe(this, {
            ErrorUtil.handlerGeneralError(this, findViewById(R.id.layoutParent), it)
        })


    }

}
