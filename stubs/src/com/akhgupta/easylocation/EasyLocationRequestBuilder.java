// Stand-in for EasyLocation's EasyLocationRequestBuilder.
package com.akhgupta.easylocation;

import com.google.android.gms.location.LocationRequest;

public class EasyLocationRequestBuilder {
    private LocationRequest locationRequest = new LocationRequest();
    private long fallBackToLastLocationTime;

    public EasyLocationRequestBuilder setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
        return this;
    }

    /** If no fresh fix has come after this many milliseconds, the last known location is handed over. */
    public EasyLocationRequestBuilder setFallBackToLastLocationTime(long millis) {
        this.fallBackToLastLocationTime = millis;
        return this;
    }

    public EasyLocationRequest build() {
        return new EasyLocationRequest(locationRequest, fallBackToLastLocationTime);
    }
}
