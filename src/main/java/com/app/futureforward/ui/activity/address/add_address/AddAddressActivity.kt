/*
 * Add or edit screen for a billing address. It fills the form from intent extras, runs a chained
 * country, state and city lookup through AddAddressViewmodel, and finishes with RESULT_OK once an
 * add-address response arrives. In "edit" mode each lookup response triggers the next request:
 * country, then state, then city. Address fields picked on another screen come back through
 * onActivityResult. Each resume also asks for one location fix, which is saved to preferences.
 */
package com.app.futureforward.ui.activity.address.add_address

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.akhgupta.easylocation.EasyLocationRequestBuilder
import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityAddAddressBinding
import com.app.futureforward.model.response.ResponseAddBillingAddress
import com.app.futureforward.model.response.ResponseCity
import com.app.futureforward.model.response.ResponseCountry
import com.app.futureforward.model.response.ResponseGetBillingAddress
import com.app.futureforward.model.response.ResponseState
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.google.android.gms.location.LocationRequest
import kotlinx.android.synthetic.main.activity_add_address.*

import java.util.ArrayList

class AddAddressActivity : BaseActivity() {


    private lateinit var binding: ActivityAddAddressBinding
    lateinit var viewModel: AddAddressViewmodel
    private lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    var accessToken = ""
    /**
     * Holds the "screen" extra. Only the value "edit" turns on prefilling and the chained state
     * and city lookups; any other value is treated as a new address.
     */
    var screen = ""
    var countryList = ArrayList<ResponseCountry.Countrylist>()

    /**
     * The search lists are not copies. The observers assign them the same list object as the full
     * lists, so changing one changes the other.
     */
    var searchResults =ArrayList<ResponseCountry.Countrylist>()
    /**
     * Both stay null until the first state or city response arrives.
     */
    var statelist: java.util.ArrayList<ResponseState.Statelist>? = null
    var citylist :java.util.ArrayList<ResponseCity.Citylist>? =null
    var searchStateList = ArrayList<ResponseState.Statelist>()
    var searchCityList = ArrayList<ResponseCity.Citylist>()
    var addressId = ""

    /**
     * lat and longi come from the launching intent and default to 0.0. latitude and longitude come
     * from the device's own location fix.
     */
    var lat = 0.0
    var latitude =0.0
    var longi = 0.0
    var longitude = 0.0

    var cityId =""

    private var mPref: SharedPreferenceUtils? = null
    /**
     * These flags stop each location failure callback from retrying more than once per activity
     * instance.
     */
    private var permissionRetried = false
    private var providerRetried = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before iniT, because iniT writes directly into the form's views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        iniT()
    }

    private fun iniT() {
        homestatus()
        activity = this@AddAddressActivity
        viewModelUser = ViewModelProviders.of(this@AddAddressActivity).get(UserViewModel::class.java)
        viewModel =  AddAddressViewmodel(resources.getString(R.string.tvAdd), viewModelUser, this)
        binding.viewModel =viewModel
        // This requires a stored user; if userData is null, the !! throws and the screen fails to
        // open.
        accessToken = viewModelUser.userData!!.access_token
        screen = intent.getStringExtra("screen") ?: ""

        mPref = SharedPreferenceUtils.getInstance(activity!!)

        // In edit mode the form is prefilled from the address at index "pos" in "mainArray". With
        // no "pos" extra the index defaults to 0, and a missing list throws.
        if (screen == "edit") {
            val mainArray = intent.getParcelableArrayListExtra<ResponseGetBillingAddress.Addresslist>("mainArray")
            val position = intent.getIntExtra("pos",0)
            addressId = intent.getStringExtra("addressId") ?: ""
            tvFullName.setText(mainArray!![position].name)
            tvMobile.setText(mainArray!![position].mobileno)
            tvCountry.setText(mainArray!![position].country)
            tvState.setText(mainArray!![position].state)
            tvCity.setText(mainArray!![position].city)
            tvBuildingNo.setText(mainArray!![position].builing_no)
            tvLocality.setText(mainArray!![position].street)
            tvlandmark.setText(mainArray!![position].landmark)
            // The zip code is converted to a string before it is shown.
            tvzip.setText(mainArray!![position].zipcode.toString())

            // The alternate number is written only when it is not empty, so an empty value leaves
            // the field as the layout set it.
            if (mainArray!![position].alternate_mobileno != ""){
                tvAlternateMobile.setText(mainArray!![position].alternate_mobileno)
            }

            // Both IDs are required in edit mode, because the observers pass them to GetState and
            // Getcity; a missing extra throws.
            countryId = intent.getStringExtra("countryId")!!
            stateId = intent.getStringExtra("stateId")!!
        }
        else{
            mob = viewModelUser.userData?.mobile_number.toString()
            tvMobile.setText(mob)
        }

        lat = intent.getDoubleExtra("latitude",0.0)
        longi = intent.getDoubleExtra("longitude",0.0)

        // Observers are registered before the first request, so the country response is handled by
        // the code below.
        myObservers()
        viewModel.GetCountryList()
    }

    private fun myObservers() {
        viewModel.responseCountry.observe(this@AddAddressActivity, object : Observer<ResponseCountry> {
            override fun onChanged(t: ResponseCountry) {
                countryList = t.countrylist
                searchResults = t.countrylist
                if (screen == "edit"){
                    // In edit mode this starts the second step of the chain, loading the states
                    // for the prefilled country.
                    viewModel.GetState(countryId)
                }
            }

        })


        viewModel.responseState.observe(this@AddAddressActivity, object : Observer<ResponseState> {
            override fun onChanged(t: ResponseState) {
                statelist = t.statelist
                searchStateList = t.statelist
                if (screen == "edit"){
                    // This is the last step of the chain; the city response only stores lists and
                    // requests nothing more.
                    viewModel.Getcity(stateId)
                }
            }
        })



        viewModel.responseCity.observe(this@AddAddressActivity, object : Observer<ResponseCity> {
            override fun onChanged(t: ResponseCity) {
                citylist = t.citylist
                searchCityList = t.citylist
            }

        })

        // Any failure from the view model is shown through ErrorUtil, anchored on layoutParent.
        viewModel.throwable.observe(this, object : Observer<Throwable> {

            override fun onChanged(it: Throwable) {
                ErrorUtil.handlerGeneralError(this@AddAddressActivity, layoutParent, it)
            }
        })

        // Any add-address response closes the screen. It returns RESULT_OK together with the
        // intent that launched the activity.
        viewModel.responseAddAdress.observe(this, Observer<ResponseAddBillingAddress> {

            it.also {
                activity.setResult(RESULT_OK, activity.intent)
                activity.finish()
            }

        })

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 2 is handled, and only when the result is OK and carries data.
            // Each of the six extras must be present, or its !! throws. Each value is trimmed
            // before it is shown.
            2 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {

                    country = data.getStringExtra("country")!!.trim().toString()
                    state = data.getStringExtra("state")!!.trim().toString()
                    zipcode = data.getStringExtra("zip")!!.trim().toString()
                    city = data.getStringExtra("city")!!.trim().toString()
                    buildingNo = data.getStringExtra("buildingNo")!!.trim().toString()
                    locality = data.getStringExtra("locality")!!.trim().toString()

                    tvCountry.setText(country)
                    tvState.setText(state)
                    tvCity.setText(city)
                    tvBuildingNo.setText(buildingNo)
                    tvLocality.setText(locality)
                    tvzip.setText(zipcode)
                    // The zip field is locked after a picked address fills it.
                    tvzip.isEnabled = false
                }
            }
        }
    }

    /**
     * These are written by onActivityResult and the edit prefill; mob holds the user's mobile
     * number for a new address.
     */
    var country = ""
    var state = ""
    var city = ""
    var buildingNo = ""
    var locality = ""
    var zipcode = ""
    var countryId = ""

    var stateId = ""

    var mob = ""

    override fun onResume() {
        super.onResume()
        // A single fix is requested on every resume, at balanced power with 5000 ms intervals. If
        // no fix arrives within 3000 ms, the library falls back to the last known location.
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setInterval(5000).setFastestInterval(5000)
        requestSingleLocationFix(EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build())
    }


    /**
     * A null location is ignored. The fix is saved as strings under "lat" and "longi" in
     * preferences.
     */
    override fun onLocationReceived(it: Location?) {
        super.onLocationReceived(it)
        if (it == null) return
        Log.e("-------------------loca", "" + "" + it!!.latitude + "," + it.longitude)
        // Only these fields change here; lat and longi from the intent keep their values.
        latitude = it!!.latitude
        longitude = it!!.longitude
        mPref?.putString("lat", latitude.toString())
        mPref?.putString("longi", longitude.toString())
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
    }

    /**
     * A denied permission issues the same single-fix request again, once per screen.
     */
    override fun onLocationPermissionDenied() {
        if (permissionRetried) return
        permissionRetried = true
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setInterval(5000).setFastestInterval(5000)
        requestSingleLocationFix(EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build())
    }

    /**
     * A disabled provider also issues the same single-fix request again, once per screen.
     */
    override fun onLocationProviderDisabled() {
        if (providerRetried) return
        providerRetried = true
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setInterval(5000).setFastestInterval(5000)
        requestSingleLocationFix(EasyLocationRequestBuilder()
            .setLocationRequest(locationRequest)
            .setFallBackToLastLocationTime(3000)
            .build())
    }
}
