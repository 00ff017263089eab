/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface p {
    void onPurchasesUpdated(i billingResult, List<n> purchases);
}
