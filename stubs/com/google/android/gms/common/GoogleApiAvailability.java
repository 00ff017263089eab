/*
 * Stand-in for Play services' GoogleApiAvailability (a device is not rebuilt here): Play services
 * are always present.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    // 0: SUCCESS, Play services are available
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
