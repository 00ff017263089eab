/*
 * Stand-in for Play services' GoogleSignInOptions (a sign-in service is not rebuilt here).
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /** The options for signing in to Play Games. */
    public static final GoogleSignInOptions v = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class a_2 {
        private final GoogleSignInOptions options;

        public a_2(GoogleSignInOptions options) {
            this.options = options;
        }

        public GoogleSignInOptions a() {
            return options;
        }
    }
}
