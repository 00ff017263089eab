/*
 * Stand-in for Google Play Billing's BillingClientStateListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public interface g {
    void onBillingSetupFinished(i billingResult);

    void onBillingServiceDisconnected();
}
