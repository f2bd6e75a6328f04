// Stand-in for EasyLocation's EasyLocationRequest (com.akhgupta:android-easylocation is not served).
package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

public class EasyLocationRequest {
    final LocationRequest locationRequest;
    final long fallBackToLastLocationTime;

    EasyLocationRequest(LocationRequest locationRequest, long fallBackToLastLocationTime) {
        this.locationRequest = locationRequest;
        this.fallBackToLastLocationTime = fallBackToLastLocationTime;
    }
}
