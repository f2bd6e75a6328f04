/*
 * Hosts the settings screen through data binding. onCreate inflates the bound layout, then iniT
 * builds a SettingsViewModel and hands it to the binding. The view model gets a string resource,
 * the UserViewModel and this activity, and it uses the activity to open the other settings screens
 * when a row is clicked.
 */
package com.app.futureforward.ui.activity.settings

import android.app.Activity
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivitySettingsBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivitySettings : BaseActivity() {
    lateinit var activity: Activity
    private var mPref: SharedPreferenceUtils? = null
    lateinit var binding: ActivitySettingsBinding
    lateinit var viewModel: SettingsViewModel
    lateinit var viewModelUser: UserViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniT runs, since iniT assigns the view model to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        // The UserViewModel comes from ViewModelProviders, so it is tied to this activity and
        // survives configuration changes. SettingsViewModel is created directly, so a new one is
        // made on each onCreate.
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The tvrate string becomes the value passed up to ButtonNameViewModel.
        viewModel = SettingsViewModel(resources.getString(R.string.tvrate), viewModelUser, this)
        binding.viewModel = viewModel
    }
}
