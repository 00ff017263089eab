/*
 * Stand-in for Play services' GoogleSignInClient (a sign-in service is not rebuilt here).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import c.b.a.b.g.h;

public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The sign-in screen's Intent; its result goes to a_2.a(Intent). */
    public Intent k() {
        return new Intent(a_2.ACTION_SIGN_IN);
    }

    /** Silent sign-in: succeeds only while an account is signed in. */
    public h<GoogleSignInAccount> n() {
        GoogleSignInAccount account = a_2.a(context);
        if (account == null) {
            return new h<>(new Exception("Sign-in required"));
        }
        return new h<>(account);
    }
}
