/*
 * Stand-in for Play services' GoogleSignInOptions (a sign-in service is not rebuilt here).
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /** The options for signing in to Play Games. */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        private final GoogleSignInOptions options;

        public Builder(GoogleSignInOptions options) {
            this.options = options;
        }

        public GoogleSignInOptions build() {
            return options;
        }
    }
}
