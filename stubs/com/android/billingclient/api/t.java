/*
 * Stand-in for Google Play Billing's SkuDetailsResponseListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface t {
    void a(i billingResult, List<r> skuDetailsList);
}
