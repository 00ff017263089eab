/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class a_2 {
    final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_3 b() {
        return new a_3();
    }

    public static final class a_3 {
        private String purchaseToken;

        public a_3 a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
