/*
 * Stand-in for Google Play Billing's Purchase: a product bought by the account, with its state (1 purchased, 2 pending) (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class n {
    private final String orderId;
    private final String sku;
    private final String purchaseToken;
    int purchaseState;
    boolean acknowledged;

    n(String orderId, String sku, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String a() {
        return orderId;
    }

    public String b() {
        try {
            return new JSONObject().put("orderId", orderId).put("productId", sku)
                    .put("purchaseState", purchaseState).put("purchaseToken", purchaseToken)
                    .put("acknowledged", acknowledged).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int d() {
        return purchaseState;
    }

    public String e() {
        return purchaseToken;
    }

    public ArrayList<String> h() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public boolean i() {
        return acknowledged;
    }
}
