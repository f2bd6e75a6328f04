/*
 * Checks that Google Play services is available for an Activity and returns true only on SUCCESS.
 * For an error the user can resolve, it shows the library's error dialog; otherwise it calls
 * showToast. It returns false in both of those cases.
 */
package com.app.futureforward.utils

import android.app.Activity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GoogleServiceUtils {
    /**
     * Request code given to getErrorDialog; the Activity sees the resolution result under this
     * code.
     */
    private var PLAY_SERVICES_RESOLUTION_REQUEST = 9009

    // Google Play Service Check
    fun checkPlayServices(context : Activity) : Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(context, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                showToast(context, "Device not supported.")
            }

            return false
        }
        return true
    }
}
