/*
 * Stand-in for Google Play Billing's PurchasesResponseListener (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface o {
    void a(i billingResult, List<n> purchases);
}
