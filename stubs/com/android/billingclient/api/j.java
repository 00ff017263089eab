/*
 * Stand-in for Google Play Billing's ConsumeParams: the token of the purchase to consume (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class j {
    final String purchaseToken;

    private j(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static final class a_2 {
        private String purchaseToken;

        public a_2 a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public j a() {
            return new j(purchaseToken);
        }
    }
}
