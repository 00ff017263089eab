/*
 * Stand-in for the Play Store's side of Google Play Billing (a billing service is not rebuilt
 * here): the products on sale and the purchases of the device's account. The store answers
 * unpaid: a launched purchase ends cancelled unless a test's own call says otherwise. The state
 * belongs to the running Application, so each new one (each Robolectric test) starts clean.
 */
package com.android.billingclient.api;

import android.app.ActivityThread;
import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PlayStore {
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;
    private static final int UNPAID = 0;
    private static final Map<Application, PlayStore> STORES = new WeakHashMap<>();

    final Map<String, r> products = new LinkedHashMap<>();
    final List<n> purchases = new ArrayList<>();
    private int nextPurchaseState = UNPAID;
    private int orderCount;

    private PlayStore() {
    }

    static synchronized PlayStore current() {
        return STORES.computeIfAbsent(ActivityThread.currentApplication(), app -> new PlayStore());
    }

    /** Puts a product on sale; nothing is on sale otherwise, since prices are the store's. */
    public static void listProduct(String sku, String price, long priceAmountMicros, String priceCurrencyCode) {
        current().products.put(sku, new r(sku, price, priceAmountMicros, priceCurrencyCode, "inapp"));
    }

    /** How the next launched purchase ends: PURCHASED or PENDING. */
    public static void setNextPurchase(int purchaseState) {
        current().nextPurchaseState = purchaseState;
    }

    /** Pending payments clear, as they do while the app is away. */
    public static void settlePendingPurchases() {
        for (n purchase : current().purchases) {
            if (purchase.purchaseState == PENDING) {
                purchase.purchaseState = PURCHASED;
            }
        }
    }

    /** The purchase that a launched billing flow ends with, or null when it ends unpaid. */
    n buy(r skuDetails) {
        int state = nextPurchaseState;
        nextPurchaseState = UNPAID;
        if (state == UNPAID) {
            return null;
        }
        orderCount++;
        n purchase = new n("GPA.0000-" + orderCount, skuDetails.d(), "token-" + orderCount, state);
        purchases.add(purchase);
        return purchase;
    }

    n find(String purchaseToken) {
        for (n purchase : purchases) {
            if (purchase.e().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
