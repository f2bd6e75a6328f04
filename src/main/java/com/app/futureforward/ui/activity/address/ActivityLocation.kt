/*
 * Shows a map and turns a stored latitude and longitude into address parts that it returns to the
 * caller. In onCreate, iniT reads "lat" and "longi" from SharedPreferenceUtils and asks for the
 * map asynchronously. It then shows a progress dialog and runs the geocoder lookup at once, which
 * fills country, state, city, buildingNo, locality and zip. onMapReady runs later and places its
 * marker at the GPSTracker position, not at the stored point. Done hands the parts back with
 * RESULT_OK only once state is non-empty, and a geocoder exception finishes the activity instead.
 */
package com.app.futureforward.ui.activity.address

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.GPSTracker
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.SimpleLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale

class ActivityLocation : BaseActivity(), OnMapReadyCallback {


    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var mapFragment: SupportMapFragment? = null
    private var mMap: GoogleMap? = null
    private var location: SimpleLocation? = null
    private var mPref: SharedPreferenceUtils? = null

    /**
     * Address parts written by getCompleteAddressString. They stay "" until a lookup succeeds, and
     * an empty state blocks Done.
     */
    var country: String = ""
    var state: String = ""
    var city: String = ""
    var buildingNo: String = ""
    var locality: String = ""
    var zip: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)
        iniT()
        initcontrol()
    }

    private fun initcontrol() {
        findViewById<AppCompatTextView>(R.id.tvDone).setOnClickListener({

            // state is the only part checked, so the other parts can still be returned empty.
            if (state == "") {
                Toast.makeText(this@ActivityLocation, "Can not get Address!", Toast.LENGTH_SHORT)
                    .show()
            } else {

                // The extras go onto the intent that started this activity, and that same intent
                // is sent back as the result.
                intent.putExtra("country", country)
                intent.putExtra("state", state)
                intent.putExtra("city", city)
                intent.putExtra("buildingNo", buildingNo)
                intent.putExtra("locality", locality)
                intent.putExtra("zip", zip)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })
        findViewById<AppCompatImageView>(R.id.imgLoc).setOnClickListener({
            onBackPressed()
        })


    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        if (mapFragment != null) {
            mapFragment!!.getMapAsync(this)
        }

        latitude = mPref?.getString("lat", "")?.toDoubleOrNull() ?: 0.0
        longitude = mPref?.getString("longi", "")?.toDoubleOrNull() ?: 0.0

        // Every branch of getCompleteAddressString hides this dialog again, whether it succeeds,
        // finds nothing or fails.
        ProgressDialogUtils.getInstance().showProgress(this@ActivityLocation, false)
        // The lookup runs right here in onCreate, before the map callback, and its returned string
        // is ignored.
        getCompleteAddressString(latitude, longitude)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap


        // Without either location permission, the method returns early and the map gets no marker,
        // no my-location layer and no camera move. No permission request is made here.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap?.clear()
        // Add a marker at the device's current position
        val gps = GPSTracker(this@ActivityLocation)
        // These come from GPSTracker, so the marker can sit away from the stored point used for
        // the address.
        var lat = gps.latitude
        var long = gps.longitude




        val sydney = LatLng(lat, long)
        mMap?.isMyLocationEnabled = true
        mMap?.addMarker(MarkerOptions().position(sydney))



        // The camera jumps to zoom 14.3 and then animates to 15.6 at the same point, which gives a
        // short zoom-in.
        mMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                sydney, 14.3f
            )
        )


        //Give zoom
        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(gps.latitude, gps.longitude),
                15.6f
            )
        )
    }


    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        var strAdd = ""
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            // A null or empty result only hides the dialog and logs. The fields stay "", so Done
            // shows a toast.
            if (addresses != null && !addresses.isEmpty()) {

                ProgressDialogUtils.getInstance().hideProgress()
                val returnedAddress: Address = addresses[0]
                val strReturnedAddress = StringBuilder("")

                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                    strAdd = strReturnedAddress.toString()
                }


                // Any of these getters may return null. Assigning null to these non-null String
                // properties throws, which ends in the catch below. Parts assigned before the
                // failing one keep their new values.
                try {
                    country = addresses[0].countryName
                    state = addresses[0].adminArea
                    city = addresses[0].subAdminArea
                    buildingNo = addresses[0].featureName
                    locality = addresses[0].locality
                    zip = addresses[0].postalCode

                    ProgressDialogUtils.getInstance().hideProgress()
                    Log.w("My Current loction address", strReturnedAddress.toString())

                } catch (e: Exception) {
                    ProgressDialogUtils.getInstance().hideProgress()
                    Toast.makeText(this, "Can not get Address!", Toast.LENGTH_SHORT).show()
                    finish()
                    e.printStackTrace()
                    Log.w("My Current loction address", "Can not get Address!")
                }

            } else {
                ProgressDialogUtils.getInstance().hideProgress()
                Log.w("My Current loction address", "No Address returned!")
            }
        } catch (e: Exception) {
            ProgressDialogUtils.getInstance().hideProgress()
            Toast.makeText(this, "Can not get Address!", Toast.LENGTH_SHORT).show();
            finish()
            e.printStackTrace()
            Log.w("My Current loction address", "Can not get Address!")
        }
        // Returns the joined address lines, or "" when no address was found or the lookup failed.
        return strAdd
    }
}
