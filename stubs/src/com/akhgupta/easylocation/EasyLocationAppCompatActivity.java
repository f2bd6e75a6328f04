// Stand-in for EasyLocation's EasyLocationAppCompatActivity (com.akhgupta:android-easylocation is not served).
// requestSingleLocationFix asks for the location permission if needed (result -> onLocationPermissionGranted
// or onLocationPermissionDenied), offers the location settings when every provider is off (back with one on
// -> onLocationProviderEnabled, declined or still off -> onLocationProviderDisabled), then takes one fix from
// LocationManager (GPS first for PRIORITY_HIGH_ACCURACY, network first otherwise) and hands it to
// onLocationReceived. If none has come within the fall-back time, the newest last known location is handed
// over instead; without one it keeps waiting for the fix.
package com.akhgupta.easylocation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

public abstract class EasyLocationAppCompatActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 4401;
    private static final int ENABLE_LOCATION_REQUEST_CODE = 4402;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EasyLocationRequest pendingRequest;
    private LocationListener locationListener;
    private Runnable fallBack;

    public abstract void onLocationPermissionGranted();

    public abstract void onLocationPermissionDenied();

    public abstract void onLocationReceived(Location location);

    public abstract void onLocationProviderEnabled();

    public abstract void onLocationProviderDisabled();

    protected void requestSingleLocationFix(EasyLocationRequest request) {
        stopLocationUpdates();
        pendingRequest = request;
        if (hasLocationPermission()) {
            checkProviders();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (hasLocationPermission()) {
            onLocationPermissionGranted();
            checkProviders();
        } else {
            onLocationPermissionDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ENABLE_LOCATION_REQUEST_CODE) {
            return;
        }
        if (anyProviderEnabled()) {
            onLocationProviderEnabled();
            startFix();
        } else {
            onLocationProviderDisabled();
        }
    }

    @Override
    protected void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean anyProviderEnabled() {
        LocationManager manager = locationManager();
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void checkProviders() {
        if (anyProviderEnabled()) {
            startFix();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Location is turned off")
                .setMessage("Turn on location to find where you are.")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ENABLE_LOCATION_REQUEST_CODE))
                .setNegativeButton("Cancel", (dialog, which) -> onLocationProviderDisabled())
                .show();
    }

    private void startFix() {
        EasyLocationRequest request = pendingRequest;
        if (request == null) {
            return;
        }
        LocationManager manager = locationManager();
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        String provider;
        if (request.locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        } else {
            provider = network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        }
        locationListener = location -> deliver(location);
        // Only the LocationRequest's interval is used here, as the minimum time between updates,
        // with a minimum distance of zero; its other settings are ignored. The library instead
        // hands the whole LocationRequest to the fused location provider.
        manager.requestLocationUpdates(provider, request.locationRequest.getInterval(), 0f,
                locationListener, Looper.getMainLooper());
        fallBack = () -> {
            Location last = lastKnownLocation(manager);
            if (last != null) {
                deliver(last);
            }
        };
        handler.postDelayed(fallBack, request.fallBackToLastLocationTime);
    }

    private void deliver(Location location) {
        stopLocationUpdates();
        pendingRequest = null;
        onLocationReceived(location);
    }

    private Location lastKnownLocation(LocationManager manager) {
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (IllegalArgumentException ignored) {
                // provider unknown on this device
            }
        }
        return newest;
    }

    /** Stops waiting for the fix asked for last. */
    protected void stopLocationUpdates() {
        if (locationListener != null) {
            locationManager().removeUpdates(locationListener);
            locationListener = null;
        }
        if (fallBack != null) {
            handler.removeCallbacks(fallBack);
            fallBack = null;
        }
    }
}
