/*
 * Stand-in for Play services' GoogleSignIn (a sign-in service is not rebuilt here). The sign-in
 * screen is not here either: whoever starts its Intent hands its result back as the user would,
 * with the account's name under AccountManager.KEY_ACCOUNT_NAME. The signed-in account belongs to
 * the running Application, so each new one (each Robolectric test) starts signed out.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.WeakHashMap;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final Map<Application, GoogleSignInAccount> SIGNED_IN = new WeakHashMap<>();

    private GoogleSignIn() {
    }

    /** The signed-in account, or null when signed out. */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return SIGNED_IN.get(ActivityThread.currentApplication());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The outcome of the sign-in screen: an account signs in; no account is a cancelled sign-in. */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (accountName == null) {
            return new Task<>(new Exception("Sign-in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount();
        SIGNED_IN.put(ActivityThread.currentApplication(), account);
        return new Task<>(account);
    }
}
