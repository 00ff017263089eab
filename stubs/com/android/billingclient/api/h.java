/*
 * Stand-in for Google Play Billing's BillingFlowParams: the product to buy (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class h {
    final r skuDetails;

    private h(r skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a_2 k() {
        return new a_2();
    }

    public static final class a_2 {
        private r skuDetails;

        public a_2 a(r skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public h a() {
            return new h(skuDetails);
        }
    }
}
