/*
 * Stand-in for Google Play Billing's SkuDetailsResponseListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
