/*
 * Shows the user's order list screen. onCreate inflates the data-binding layout before iniT runs,
 * since iniT writes into the binding. iniT loads the preferences instance, calls homestatus,
 * builds a PreOrderViewModel from a title string and the UserViewModel, binds it to the layout and
 * attaches an AdapterMyOrders to the list.
 */
package com.app.futureforward.ui.activity.order

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterMyOrders
import com.app.futureforward.databinding.ActivityMyOrdersBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityMyOrders : BaseActivity() {

    lateinit var binding: ActivityMyOrdersBinding
    lateinit var viewModel: PreOrderViewModel
    lateinit var activity: Activity
    lateinit var viewModelUser: UserViewModel

    private var mPref: SharedPreferenceUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders)
        iniT()
    }

    private fun iniT() {

        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The screen's view model is constructed directly rather than through the provider, so a
        // new instance is made on every onCreate.
        viewModel =
            PreOrderViewModel(resources.getString(R.string.tvPreorder), viewModelUser, this)
        binding.viewModel = viewModel
        // The cast cannot fail here because activity was assigned this a few lines earlier.
        binding.rvMyorders.adapter = AdapterMyOrders(this, activity as ActivityMyOrders)
    }


}
