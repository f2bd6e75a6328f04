// Stand-in for Mobile Vision's Barcode (play-services-vision is not served); only its GeoPoint value class.
package com.google.android.gms.vision.barcode;

public class Barcode {
    private Barcode() {
    }

    public static class GeoPoint {
        public double lat;
        public double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
