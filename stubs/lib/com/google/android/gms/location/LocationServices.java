// Stand-in for play-services-location's LocationServices (Google Play services cannot run here):
// only the member the app calls, handing out the LocationManager-backed client beside it.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
