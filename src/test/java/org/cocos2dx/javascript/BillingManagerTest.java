/*
 * Checks the JavaScript that BillingManager sends for price queries and purchases against the
 * products listed in setUp: prices as a JSON array, consumables consumed and non-consumables
 * restored, pending purchases reported and then compensated once, and no callbacks before the
 * connection is ready or after destroy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.PlayStore;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    @Before
    public void setUp() {
        PlayStore.listProduct("popstar.200diamonds", "$1.99", 1990000L, "USD");
        PlayStore.listProduct("popstar.remove.ads", "$2.99", 2990000L, "USD");
        BillingManager.init(Robolectric.buildActivity(Activity.class).setup().get());
        // Play answers the connection later; it then caches the prices.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queryPriceHandsTheListedProductsToJavaScript() throws Exception {
        BillingManager.queryPrice();

        String script = Scripts.evaluated().get(0);
        String prefix = "PlatformMgr.queryPriceSuccessCB('";
        assertEquals(prefix, script.substring(0, prefix.length()));
        // The JSON array sits between the callback prefix and the closing quote, parenthesis and
        // semicolon.
        JSONArray prices = new JSONArray(script.substring(prefix.length(), script.length() - "');".length()));
        // There is one entry for each product listed in setUp, and the first entry is the first
        // product listed.
        assertEquals(2, prices.length());
        JSONObject first = prices.getJSONObject(0);
        assertEquals("popstar.200diamonds", first.getString("id"));
        assertEquals("$1.99", first.getString("price"));
        assertEquals(1990000L, first.getLong("amount"));
        assertEquals("USD", first.getString("code"));
        assertEquals("inapp", first.getString("type"));
    }

    @Test
    public void paidConsumableIsConsumedAndTheNonConsumableIsKeptAcknowledged() {
        // A quote in an id comes out escaped for the single-quoted JavaScript literal.
        PlayStore.listProduct("popstar.it's", "$0.99", 990000L, "USD");
        // Orders get the ids GPA.0000-1 and GPA.0000-2 in the order they are bought.
        PlayStore.setNextPurchase(Purchase.PurchaseState.PURCHASED);
        BillingManager.purchase("popstar.it's");
        PlayStore.setNextPurchase(Purchase.PurchaseState.PURCHASED);
        BillingManager.purchase("popstar.remove.ads");
        BillingManager.queryPurchases();

        // queryPurchases restores only popstar.remove.ads, because the other product was consumed
        // after its success callback while remove.ads was kept acknowledged.
        assertEquals(List.of(
                "PlatformMgr.purchaseSuccessCB('GPA.0000-1','popstar.it\\'s');",
                "PlatformMgr.purchaseSuccessCB('GPA.0000-2','popstar.remove.ads');",
                "PlatformMgr.purchaseRestoreCB('GPA.0000-2','popstar.remove.ads');"), Scripts.evaluated());
    }

    @Test
    public void pendingUnpaidAndNotReadyPurchasesAreReported() {
        PlayStore.setNextPurchase(Purchase.PurchaseState.PENDING);
        // A pending purchase is reported with its order id rather than as a success.
        BillingManager.purchase("popstar.200diamonds");
        // Repeating the purchase is expected to fail.
        BillingManager.purchase("popstar.200diamonds");
        // A fresh init without idling the main looper leaves the connection unanswered, so the
        // next purchase fails as not ready.
        BillingManager.init(Robolectric.buildActivity(Activity.class).setup().get());
        BillingManager.purchase("popstar.200diamonds");

        assertEquals(List.of(
                "PlatformMgr.purchasePendingCB('GPA.0000-1','popstar.200diamonds');",
                "PlatformMgr.purchaseFailedCB();",
                "PlatformMgr.purchaseFailedCB();"), Scripts.evaluated());
    }

    @Test
    public void settledPendingPurchaseIsCompensatedOnceAndConsumed() {
        PlayStore.setNextPurchase(Purchase.PurchaseState.PENDING);
        BillingManager.purchase("popstar.200diamonds");
        // Settling makes the pending order paid; the first queryPurchases compensates and consumes
        // it, so the second query finds nothing to report.
        PlayStore.settlePendingPurchases();
        BillingManager.queryPurchases();
        BillingManager.queryPurchases();

        assertEquals(List.of(
                "PlatformMgr.purchasePendingCB('GPA.0000-1','popstar.200diamonds');",
                "PlatformMgr.purchaseCompensationCB('GPA.0000-1','popstar.200diamonds');"), Scripts.evaluated());
    }

    @Test
    public void afterDestroyQueriesEvaluateNothing() {
        PlayStore.setNextPurchase(Purchase.PurchaseState.PURCHASED);
        BillingManager.purchase("popstar.remove.ads");
        // After onDestroy neither query adds a script beyond the one purchase callback.
        BillingManager.onDestroy();
        BillingManager.queryPrice();
        BillingManager.queryPurchases();

        assertEquals(1, Scripts.evaluated().size());
    }
}
