// Stand-in for Google Play services location (com.google.android.gms.location): Robolectric ships no
// Play services, so the fused provider answers from Android's own LocationManager.
package com.google.android.gms.location;

import android.content.Context;

/**
 * No settings or geofencing clients here.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }
}
