/*
 * Stand-in for Play services' GoogleApiAvailability (a device is not rebuilt here): Play services
 * are always present.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    // 0: SUCCESS, Play services are available
    public int b(Context context) {
        return 0;
    }
}
