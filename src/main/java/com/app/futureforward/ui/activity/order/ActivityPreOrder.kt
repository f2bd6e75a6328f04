/*
 * Shows the pre-order screen: onCreate inflates the data-bound layout, then iniT binds a
 * PreOrderViewModel built from a title string and an activity-scoped UserViewModel, and sets up a
 * two-column grid list with AdapterPreOrder.
 */
package com.app.futureforward.ui.activity.order

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterPreOrder
import com.app.futureforward.databinding.ActivityPreOrderBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityPreOrder : BaseActivity() {
    lateinit var binding : ActivityPreOrderBinding
    lateinit var activity : Activity
    lateinit var viewModel : PreOrderViewModel
    lateinit var viewModelUser: UserViewModel

    private var mPref: SharedPreferenceUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before iniT, which reads binding; an unset lateinit binding would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pre_order)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity=this
        // Scoped to this activity, and needed before PreOrderViewModel, which takes it as an
        // argument.
        viewModelUser = ViewModelProviders.of(this)[UserViewModel::class.java]

        viewModel = PreOrderViewModel(resources.getString(R.string.tvPreorder),viewModelUser,this)
        binding.viewModel = viewModel
        // Needs activity assigned above; two columns, vertical, not reversed.
        binding.rvPreOrderList.layoutManager=GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false)
        binding.rvPreOrderList.adapter=AdapterPreOrder(this)
    }
}
