/*
 * Stand-in for Play Games' Games entry point (a games service is not rebuilt here).
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class c_2 {
    private c_2() {
    }

    public static LeaderboardsClient a(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }
}
