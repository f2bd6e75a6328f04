/*
 * Shows the user's profile. Phone and email come from the locally stored user record, and the
 * avatar and name come from shared preferences. Three fragment tabs are shown in a ViewPager2
 * linked to a TabLayout. On every resume it asks for a single location fix, and a received fix is
 * saved to preferences under "lat" and "longi". A denied permission and a disabled provider each
 * trigger one repeat of the same request, guarded by flags that live as long as the activity
 * instance. Back always opens the home screen and finishes this one.
 */
package com.app.futureforward.ui.activity.profile

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.akhgupta.easylocation.EasyLocationRequestBuilder
import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.databinding.ActivityProfileBinding
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.ui.fragments.BlogFragment
import com.app.futureforward.ui.fragments.Buy_SellFragment
import com.app.futureforward.ui.fragments.PostFragment
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.LocationRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ProfileActivity : BaseActivity() {

    /**
     * Assigned to this in iniT; onBackPressed relies on it being set.
     */
    lateinit var activity: Activity
    private lateinit var binding: ActivityProfileBinding
    private lateinit var viewModel: ProfileViewModel
    private lateinit var viewModelUser: UserViewModel
    /**
     * Assigned first thing in iniT; later code unwraps it with !!, which depends on that order.
     */
    private var mPref: SharedPreferenceUtils? = null
    var latitude = 0.0
    var longitude: Double = 0.0
    /**
     * These retry flags are reset only when a new activity instance is created.
     */
    private var permissionRetried = false
    private var providerRetried = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before iniT, which assigns binding.viewModel and writes to its text
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = ProfileViewModel(resources.getString(R.string.tvProfile), viewModelUser, this)
        binding.viewModel = viewModel

        val userData = viewModelUser.getUserData()
        // The number is shown as code and number joined by a hyphen, e.g. "91" and "9876543210"
        // give "91-9876543210". After the !! here, userData is smart-cast to non-null for the
        // email line.
        if (!userData!!.mobile_number.isNullOrEmpty()) binding.tvMobile.setText(userData.country_code +"-"+ userData.mobile_number)
        if (!userData.email.isNullOrEmpty()) binding.tvEmail.setText(userData.email)

        // Empty is the default, and the image is loaded only for a non-empty path, appended to
        // ApiClient.SERVER. Otherwise the view keeps what the layout gives it.
        var Uri = mPref!!.getString("pic","")
        val name=mPref!!.getString("name","")

        if(Uri != null && Uri != ""){
            Glide.with(this)
                .load(ApiClient.SERVER + Uri)
                        .apply(
                            RequestOptions.placeholderOf(R.drawable.user_placeholder).error(
                                R.drawable.user_placeholder
                            ).override(500,500)
                        )
                .into(findViewById<CircleImageView>(R.id.ivProfilePic))
        }
        // The first character is upper-cased and the rest lower-cased, e.g. "jOHN sMITH" becomes
        // "John smith". An empty name gives an empty string.
        var a = name.take(1)
        val b = name.drop(1)
        val greeting = a.toUpperCase() + b.toLowerCase()
        binding.tvFullName.setText(greeting)
        binding.tvName.setText(greeting)



        // Runs after the binding and header are filled, so the tabs are built last.
        tabWork()
    }

    private fun tabWork() {
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        // Fragments are created on demand by position, and any position other than 0 or 1 (only 2,
        // given a count of 3) gets Buy_SellFragment.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> BlogFragment.newInstance()
                1 -> PostFragment.newInstance()
                else -> Buy_SellFragment.newInstance()
            }

            override fun getItemCount(): Int = 3
        }
        // The adapter must be set before attach(), since the mediator reads its item count to
        // build the tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            // Title for each tab
            tab.text = when (position) {
                0 -> getString(R.string.tvBlogs)
                1 -> getString(R.string.tvpost)
                else -> getString(R.string.tvBuy_sell)
            }
        }).attach()
    }

    /**
     * super is not called, so the default back behaviour is replaced by opening the home screen
     * and finishing this screen.
     */
    override fun onBackPressed() {
        val new = Intent(activity, ActivityNewHome::class.java)
        activity.startActivity(new)
        activity.finish()
    }


    /**
     * The request is made on every resume, so coming back to the screen refreshes the stored
     * coordinates.
     */
    override fun onResume() {
        super.onResume()
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(5000)
            .setFastestInterval(5000)

        // Build the easy location request
        val easyLocationRequest = EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build()

        // Start fall back location detection
        requestSingleLocationFix(easyLocationRequest);
    }

    /**
     * The coordinates are stored as strings through putString, so readers of "lat" and "longi"
     * must parse them back to numbers.
     */
    override fun onLocationReceived(location: Location?) {
        super.onLocationReceived(location)
        Log.e("-------------------loca",location!!.latitude.toString() + "," +location.longitude.toString());
        latitude = location.latitude
        longitude = location.longitude
        mPref!!.putString("lat",latitude.toString())
        mPref!!.putString("longi",longitude.toString())

    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
    }

    /**
     * The same single-fix request as in onResume is retried when permission is denied, once per screen.
     */
    override fun onLocationPermissionDenied() {
        // The flag is set before the request, so a second denial returns at once.
        if (permissionRetried) return
        permissionRetried = true
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(5000)
            .setFastestInterval(5000)

        // Build the easy location request
        val easyLocationRequest = EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build()

        // Start fall back location detection
        requestSingleLocationFix(easyLocationRequest);
    }

    /**
     * The same request as in onResume is issued when the location provider is off, once per screen.
     */
    override fun onLocationProviderDisabled() {
        // Guarded the same way as the denial path, with its own flag, so each case gets one retry
        // on its own.
        if (providerRetried) return
        providerRetried = true
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .setInterval(5000)
            .setFastestInterval(5000)

        // Build the easy location request
        val easyLocationRequest = EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build()

        requestSingleLocationFix(easyLocationRequest);
    }
}
