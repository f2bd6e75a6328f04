package com.app.futureforward.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The device's last known position from LocationManager, GPS first, then the network provider.
 * Both stay 0.0 when no provider has a fix. The caller must hold a location permission.
 */
@SuppressLint("MissingPermission")
class GPSTracker(context: Context) {

    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set

    init {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var location: Location? = null
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider)
            }
        }
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
        }
    }
}
