/*
 * Stand-in for Play services' GoogleSignInAccount (a sign-in service is not rebuilt here).
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    // The name of the signed-in account, as the sign-in screen gave it.
    private final String accountName;

    GoogleSignInAccount(String accountName) {
        this.accountName = accountName;
    }
}
