/*
 * Stand-in for Google Play Billing's BillingClient (a billing service is not rebuilt here): it
 * serves the products and purchases that PlayStore keeps. The connection is answered later
 * through the main looper, as Play answers; the other calls answer at once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private final p purchasesUpdatedListener;
    private boolean ready;

    private e_2(p purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    public boolean b() {
        return ready;
    }

    public void a(final g listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new i(OK, ""));
            }
        });
    }

    public void a() {
        ready = false;
    }

    public void a(s params, t listener) {
        PlayStore store = PlayStore.current();
        List<r> found = new ArrayList<>();
        for (String sku : params.skus) {
            r skuDetails = store.products.get(sku);
            if (skuDetails != null && skuDetails.e().equals(params.type)) {
                found.add(skuDetails);
            }
        }
        listener.a(new i(OK, ""), found);
    }

    public i a(Activity activity, h params) {
        n purchase = PlayStore.current().buy(params.skuDetails);
        if (purchase == null) {
            purchasesUpdatedListener.onPurchasesUpdated(new i(USER_CANCELED, "User canceled"), null);
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(new i(OK, ""), Collections.singletonList(purchase));
        }
        return new i(OK, "");
    }

    public void a(j params, k listener) {
        PlayStore store = PlayStore.current();
        store.purchases.remove(store.find(params.purchaseToken));
        listener.a(new i(OK, ""), params.purchaseToken);
    }

    public void a(com.android.billingclient.api.a_2 params, b_2 listener) {
        PlayStore.current().find(params.purchaseToken).acknowledged = true;
        listener.a(new i(OK, ""));
    }

    public void a(String skuType, o listener) {
        listener.a(new i(OK, ""), new ArrayList<>(PlayStore.current().purchases));
    }

    public static final class a_2 {
        private p listener;

        public a_2 a(p listener) {
            this.listener = listener;
            return this;
        }

        // Pending purchases are always on in this stand-in.
        public a_2 b() {
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}
