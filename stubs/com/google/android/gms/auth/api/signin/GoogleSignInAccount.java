/*
 * Stand-in for Play services' GoogleSignInAccount (a sign-in service is not rebuilt here): the
 * signed-in account, whose members nothing here reads.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    GoogleSignInAccount() {
    }
}
