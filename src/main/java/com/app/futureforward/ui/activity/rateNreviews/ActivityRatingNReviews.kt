/*
 * Shows the ratings and reviews screen. It inflates the layout with data binding and builds a
 * RateViewModel from the title string, this activity and an activity-scoped UserViewModel. It
 * binds that model and attaches AdapterRateNReview to the recycler view.
 */
package com.app.futureforward.ui.activity.rateNreviews

import android.app.Activity
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.adapter.AdapterRateNReview
import com.app.futureforward.databinding.ActivityRatingNreviewsBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.SharedPreferenceUtils

class ActivityRatingNReviews : BaseActivity() {

    lateinit var binding: ActivityRatingNreviewsBinding
    private var mPref: SharedPreferenceUtils? = null
    lateinit var activity: Activity
    lateinit var viewModel :RateViewModel
    lateinit var viewModelUser: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before iniT, which reads it to set the view model and the
        // adapter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_nreviews)
        iniT()

    }

    private fun iniT() {
        val context = this@ActivityRatingNReviews
        mPref = SharedPreferenceUtils.getInstance(context)
        homestatus()
        activity = this@ActivityRatingNReviews
        // Scoped to this activity, so the same UserViewModel comes back after a configuration
        // change.
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        val title =  resources.getString(R.string.tvrate)
        viewModel = RateViewModel(title ,viewModelUser,  this)
        binding.setViewModel(viewModel)


        binding.rvRatenreviews.adapter = AdapterRateNReview(context)

    }

}
