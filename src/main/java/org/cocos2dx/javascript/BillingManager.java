/*
 * Bridges in-app purchases between the Billing class and the game's script side. init registers
 * three consumable product ids and one id that is never consumed, installs a listener and starts
 * the Billing instance. Script then drives it through purchase, queryPrice and queryPurchases.
 * Each listener event becomes a PlatformMgr call in script, queued on the GL thread and built as a
 * string whose arguments pass through escapeJsString. All methods share the single mBillingManager
 * field, which onDestroy clears.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.billing.Billing;
import org.cocos2dx.javascript.billing.BillingListener;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;

public class BillingManager {

    private static  String TAG = "BillingUtil";

    /**
     * This is null before init and after onDestroy. queryPrice, queryPurchases and onDestroy do
     * nothing while it is null.
     */
    private static Billing mBillingManager;

    public static void init(Activity act) {
        List<String> skuList = new ArrayList<>();
        skuList.add("popstar.200diamonds");
        skuList.add("popstar.400diamonds");
        skuList.add("popstar.pack.boost");

        List<String> unConsume = new ArrayList<>();
        unConsume.add("popstar.remove.ads");

        // The consume and request callbacks are empty. Only success, failure, compensation,
        // pending, restore and price events reach script.
        mBillingManager = new Billing(act, new BillingListener() {
            @Override
            public void paySuccessCallBack(String orderId, String productId) {
                jsCallPaySuccessCB(orderId, productId);
            }

            @Override
            public void payFailedCallBack(int code) {
                jsCallPayFailedCB(code);
            }

            @Override
            public void compensationCallBack(String orderId, String productId) {
                jsCallCompensationCB(orderId, productId);
            }

            @Override
            public void pendingCallBack(String orderId, String productId) {
                jsCallPendingCB(orderId, productId);
            }

            @Override
            public void restoreCallBack(String orderId, String productId) {
                jsCallRestoreCB(orderId, productId);
            }

            @Override
            public void payConsumeCallback(boolean isSuccess, String orderId, String productId) {

            }

            @Override
            public void refreshPriceCallback(JSONArray data) {
                // The price array is serialized once here, before the hop to the GL thread. It is
                // then sent to script as a single single-quoted string argument.
                final String prices = data.toString();
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Logs.d(TAG, "refreshPriceCallback " + prices);
                        Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.queryPriceSuccessCB('" + escapeJsString(prices) + "');");
                    }
                });
            }

            @Override
            public void payRequestCallback(boolean isSuccess, String productId) {

            }
        });

        mBillingManager.setInappSkuIdList(skuList);
        mBillingManager.setUnComsumeSkuIdList(unConsume);
        mBillingManager.init();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, it's becomes it\'s in the script source. A null value
        // returns null, which string concatenation writes as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Returns the current state without waiting. When billing is not ready, it asks the service to
     * reconnect and still returns false, so the caller must handle the not-ready case itself.
     */
    private static boolean isBillingReady() {
        boolean ready = mBillingManager.isBillingReady();
        if (!ready) {
            mBillingManager.connectService();
        }
        return ready;

    }

    /**
     * The compensation, success, pending and restore callbacks share one shape. The ids are
     * captured as finals by the Runnable and escaped before being spliced into the script call.
     */
    private static void jsCallCompensationCB(final String orderId, final String productId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "jsCallCompensationCB = " + orderId + ", name = " + productId);
                Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.purchaseCompensationCB('" + escapeJsString(orderId) + "','" + escapeJsString(productId) + "');");
            }
        });

    }

    /**
     * Script receives purchaseFailedCB with no arguments. It is the same call for every failure,
     * including the not-ready case from purchase.
     */
    private static void jsCallPayFailedCB(int code) {
        Logs.d(TAG, "jsCallPayFailedCB = ");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.purchaseFailedCB();");}
        });
    }

    private static void jsCallPaySuccessCB(final String orderId, final String productId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "jsCallPaySuccessCB = " + orderId + ", name = " + productId);
                Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.purchaseSuccessCB('" + escapeJsString(orderId) + "','" + escapeJsString(productId) + "');");
            }
        });
    }

    private static void jsCallPendingCB(final String orderId, final String productId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "jsCallPendingCB = " + orderId + ", name = " + productId);
                Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.purchasePendingCB('" + escapeJsString(orderId) + "','" + escapeJsString(productId) + "');");
            }
        });
    }

    private static void jsCallRestoreCB(final String orderId, final String productId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "jsCallRestoreCB = " + orderId + ", name = " + productId);
                Cocos2dxJavascriptJavaBridge.evalString("PlatformMgr.purchaseRestoreCB('" + escapeJsString(orderId) + "','" + escapeJsString(productId) + "');");
            }
        });
    }

    /**
     * Releases billing and clears the field, so later queryPrice and queryPurchases calls are
     * ignored until init runs again.
     */
    public static void onDestroy() {
        if(mBillingManager != null) {
            mBillingManager.destroy();
            mBillingManager = null;
        }
    }

    public static void purchase(String productId){
        Logs.d(TAG, "purchase name = " + productId);
        // A purchase is not queued while billing is not ready. Script is told at once that it
        // failed, while isBillingReady has already started a reconnect, and a later purchase call
        // checks again.
        if (isBillingReady()) {
            mBillingManager.buyProduct(productId);
        }
        else {
            jsCallPayFailedCB(-1);
        }
    }

    public static void queryPrice() {
        Logs.d(TAG, "BillingUtil: jsCallIapRefresh");
        if(mBillingManager != null) {
            mBillingManager.queryPrice();
        }
    }

    public static void queryPurchases(){
        if(mBillingManager != null) {
            Logs.d(TAG, "queryPurchases = ");
            mBillingManager.queryPurchases();
        }
    }

}
