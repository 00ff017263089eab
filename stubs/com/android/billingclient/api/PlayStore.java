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
    private static final int UNPAID = 0;
    private static final Map<Application, PlayStore> STORES = new WeakHashMap<>();

    final Map<String, SkuDetails> products = new LinkedHashMap<>();
    final List<Purchase> purchases = new ArrayList<>();
    private int nextPurchaseState = UNPAID;
    private int orderCount;

    private PlayStore() {
    }

    static synchronized PlayStore current() {
        return STORES.computeIfAbsent(ActivityThread.currentApplication(), app -> new PlayStore());
    }

    /** Puts a product on sale; nothing is on sale otherwise, since prices are the store's. */
    public static void listProduct(String sku, String price, long priceAmountMicros, String priceCurrencyCode) {
        current().products.put(sku, new SkuDetails(sku, price, priceAmountMicros, priceCurrencyCode, "inapp"));
    }

    /** How the next launched purchase ends: Purchase.PurchaseState.PURCHASED or PENDING. */
    public static void setNextPurchase(int purchaseState) {
        current().nextPurchaseState = purchaseState;
    }

    /** Pending payments clear, as they do while the app is away. */
    public static void settlePendingPurchases() {
        for (Purchase purchase : current().purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                purchase.purchaseState = Purchase.PurchaseState.PURCHASED;
            }
        }
    }

    /** The purchase that a launched billing flow ends with, or null when it ends unpaid. */
    Purchase buy(SkuDetails skuDetails) {
        int state = nextPurchaseState;
        nextPurchaseState = UNPAID;
        if (state == UNPAID) {
            return null;
        }
        orderCount++;
        Purchase purchase = new Purchase("GPA.0000-" + orderCount, skuDetails.getSku(), "token-" + orderCount, state);
        purchases.add(purchase);
        return purchase;
    }

    Purchase find(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
