/*
 * Stand-in for Google Play Billing's ConsumeResponseListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public interface k {
    void a(i billingResult, String purchaseToken);
}
