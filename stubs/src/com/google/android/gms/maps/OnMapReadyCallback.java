// Stand-in for Google Maps' OnMapReadyCallback (maps rendering is a plain stand-in here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
