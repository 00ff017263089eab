/*
 * Wraps the Play Billing client for one-time in-app products and reports every outcome to a
 * BillingListener. init builds the client with this object as its purchase listener and connects;
 * when setup succeeds, the connection callback reruns an interrupted purchase query and fills the
 * price cache if it is empty. buyProduct, queryPurchases and the price cache start a reconnect and
 * return when the client is not ready: a buy request is dropped, while price and purchase queries
 * are resumed by the connection callback. Finished purchases from onPurchasesUpdated or
 * queryPurchases go to comsumePurchase, which consumes them unless all their SKUs are on the
 * no-consume list, in which case it only acknowledges them.
 */
package org.cocos2dx.javascript.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchaseState;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.Logs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Billing implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";
    /**
     * Null until init and again after destroy; the public methods check it first, so calls outside
     * that window do nothing.
     */
    private BillingClient billingClient = null;
    private Activity mActivity = null;
    /**
     * SKU ids sent in the batch price query. setUnComsumeSkuIdList appends to whatever list is
     * current, so calling setInappSkuIdList afterwards replaces the list and drops the no-consume
     * ids.
     */
    private List<String> mInappSkuIdList = new ArrayList<>();
    /**
     * Filled only by cachePrice: the array is what queryPrice hands to the listener, and the map
     * lets buyProduct skip a details query.
     */
    private JSONArray mSkuInappJsonArray = new JSONArray();
    private Map<String, SkuDetails> mSkuInappList = new HashMap<>();
    private List<String> mUnComsumeSkuIdList = new ArrayList<>();//no comsume recover，to ack
    private BillingListener mBillingListener = null;
    /**
     * Set by queryPurchases and cleared when its response arrives, so a query cut short by a
     * not-ready client is rerun by the connection callback.
     */
    boolean isQueryPurchases = false;

    //构造函数
    public Billing(Activity act, BillingListener listener) {
        mActivity = act;
        mBillingListener = listener;
    }

    //cache price
    private void cachePrice() {
        if (null == billingClient) {
            return;
        }
        // The setup callback calls cachePrice again while the map is still empty, so the query
        // resumes after reconnecting.
        if (!billingClient.isReady()) {
            connectService();
            return;
        }
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        paramsBuilder.setSkusList(mInappSkuIdList);
        paramsBuilder.setType("inapp");
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode != BillingResponseCode.OK) {
                    Logs.e(TAG,"queryPrice billingResult failed, code = " + responseCode);
                } else if (skuDetailsList == null) {
                    Logs.e(TAG,"queryPrice skuDetailsList is null");
                } else {
                    // A JSONException ends the loop, leaving only the entries before it cached.
                    try{
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            SkuDetails skuDetails = skuDetailsList.get(i);
                            JSONObject skuObj = new JSONObject();
                            skuObj.put("id",skuDetails.getSku());
                            skuObj.put("price",skuDetails.getPrice());
                            // Price in micros, the price times 1,000,000, so 0.99 becomes 990000.
                            skuObj.put("amount",skuDetails.getPriceAmountMicros());
                            skuObj.put("code",skuDetails.getPriceCurrencyCode());
                            skuObj.put("type",skuDetails.getType());
                            mSkuInappList.put(skuDetails.getSku(), skuDetails);
                            mSkuInappJsonArray.put(skuObj);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    Logs.d(TAG, "queryPrice billingResult success, products = "+ mSkuInappJsonArray.toString());
                }
            }
        });
    }

    /**
     * comsume
     * @param purchase GP result
     */
    private void comsumePurchase(final Purchase purchase) {
        if (null == billingClient) {
            return;
        }
        if (null == purchase) {
            return;
        }
        // Pending purchases are left alone; they are finished later by queryPurchases once they
        // turn PURCHASED.
        if (purchase.getPurchaseState() != PurchaseState.PURCHASED) {
            return;
        }
        // An acknowledged purchase was already finished, so it is not consumed or acknowledged a
        // second time.
        if (purchase.isAcknowledged()) {
            return;
        }
        ArrayList<String> skuIdList = purchase.getSkus();
        if (skuIdList.size() <= 0) {
            return;
        }
        // Joins the SKUs with underscores, e.g. ["a","b"] gives "a_b", which is passed as the
        // product id to payConsumeCallback.
        String purchaseSkus = "";
        boolean isNeedComsume = false;
        for (int i = 0; i < skuIdList.size(); i++) {
            String sku = skuIdList.get(i);
            purchaseSkus += sku;
            if (i < skuIdList.size() - 1) {
                purchaseSkus += "_";
            }
            // A single SKU outside the no-consume list makes the whole purchase consumed; it is
            // only acknowledged when every SKU is on that list. Consuming lets the product be
            // bought again.
            if (!isUnComsumeSkuId(sku)) {
                isNeedComsume = true;
            }
        }
        if (isNeedComsume) {
            final String skuIds = purchaseSkus;
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    boolean isSuccess = false;
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        isSuccess = true;
                        Logs.d(TAG, "comsumePurchase INAPP purchase success:" + skuIds);
                    } else {
                        Logs.e(TAG, "comsumePurchase INAPP failed,code=" + billingResult.getResponseCode() + ",\n errorMsg=" + billingResult.getDebugMessage());
                    }
                    // Called on both outcomes; the flag tells the listener whether the purchase
                    // was finished.
                    mBillingListener.payConsumeCallback(isSuccess, purchase.getOrderId(), skuIds);
                }
            });
        } else {
            //other type,just ack
            final String skuIds = purchaseSkus;
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    boolean isSuccess = false;
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        isSuccess = true;
                        Logs.d(TAG, "acknowledgePurchase INAPP purchase success:" + skuIds);
                    } else {
                        Logs.e(TAG, "acknowledgePurchase INAPP failed,code=" + billingResult.getResponseCode() + ",\n errorMsg=" + billingResult.getDebugMessage());
                    }
                    mBillingListener.payConsumeCallback(isSuccess, purchase.getOrderId(), skuIds);
                }
            });
        }
    }

    /**
     * Is ComsumeSkuId config
     * @param skuId sku
     * @return true:inner false:other
     */
    private boolean isUnComsumeSkuId(String skuId)
    {
        int size = mUnComsumeSkuIdList.size();
        // With no no-consume ids configured every SKU counts as consumable.
        if (size <= 0) {
            return false;
        }
        for (int i =0; i< size; i++) {
            String id = mUnComsumeSkuIdList.get(i);
            // Exact, case-sensitive match by a linear scan.
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * launchBillingFlow
     * @param skuDetails GP SkuDetails struct
     */
    private void requestBuy(SkuDetails skuDetails) {
        if (null == skuDetails) {
            Logs.e(TAG, "requestBuy launchBillingFlow response failed: skuDetails is null");
            return;
        }
        // Only reached from buyProduct, after the client was checked to be non-null and ready.
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams mPurchaseParams = builder.build();
        // The result says only whether the purchase screen opened; the purchase outcome arrives
        // later in onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(mActivity, mPurchaseParams);
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            Logs.d(TAG, "requestBuy launchBillingFlow response success: " + skuDetails.getSku());
            mBillingListener.payRequestCallback(true, skuDetails.getSku());
        } else {
            Logs.e(TAG, "requestBuy launchBillingFlow response failed: " + skuDetails.getSku() + ", code: "+ billingResult.getResponseCode());
            mBillingListener.payRequestCallback(false, skuDetails.getSku());
        }
    }

    //external BUY：buyProduct
    public void buyProduct(final String skuId) {
        if (null == billingClient) {
            return;
        }
        // The buy request is dropped here; the caller has to call buyProduct again once
        // isBillingReady returns true.
        if (!billingClient.isReady()) {
            connectService();
            return;
        }
        try
        {
            // Cached details from cachePrice avoid a round trip; otherwise a one-SKU details query
            // is made.
            SkuDetails skuDetails = mSkuInappList.get(skuId);
            if (null != skuDetails) {
                requestBuy(skuDetails);
            } else {
                List<String> skuIdList = new ArrayList<>();
                skuIdList.add(skuId);
                SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
                paramsBuilder.setSkusList(skuIdList);
                paramsBuilder.setType("inapp");
                billingClient.querySkuDetailsAsync(paramsBuilder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode != BillingResponseCode.OK) {
                            Logs.e(TAG,"queryPrice billingResult failed, code = " + responseCode);
                        } else if (skuDetailsList == null) {
                            Logs.e(TAG,"queryPrice skuDetailsList is null");
                        } else {
                            // Only the entry whose SKU equals the requested id is bought. If the
                            // query fails or no entry matches, no listener callback fires.
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                SkuDetails skuDetails = skuDetailsList.get(i);
                                if (null != skuDetails) {
                                    String id = skuDetails.getSku();
                                    if (id.equals(skuId)) {
                                        requestBuy(skuDetails);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void connectService() {
        if (null == billingClient) {
            return;
        }
        // startConnection is called only when not ready, so repeated calls while connected do
        // nothing.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A failed setup returns silently; nothing retries until another public call
                    // sees the client not ready.
                    if (billingResult == null || billingResult.getResponseCode() != BillingResponseCode.OK) {
                        return;
                    }
                    Logs.d(TAG, "connect gp service success");
                    if (isQueryPurchases) {
                        queryPurchases();
                    }
                    if (mSkuInappList.size() <= 0){
                        cachePrice();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }

    public void destroy() {
        Logs.d(TAG, "Destroying the manager.");
        if (null != billingClient && billingClient.isReady()) {
            billingClient.endConnection();
        }
        // Cleared so later calls do nothing; init must be called again to reuse this object.
        billingClient = null;
    }

    public void init() {
        BillingClient.Builder builder = BillingClient.newBuilder(mActivity);
        builder.setListener(this);
        // Lets purchases arrive in PENDING state, which onPurchasesUpdated reports through
        // pendingCallBack.
        builder.enablePendingPurchases();
        billingClient = builder.build();
        connectService();
    }

    public boolean isBillingReady(){
        if (null == billingClient) {
            return false;
        }
        return billingClient.isReady();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (null == billingResult) {
            Logs.d(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Logs.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        switch (responseCode)
        {
            case BillingResponseCode.OK:
                if (null != purchases) {
                    for (Purchase purchase : purchases)
                    {
                        ArrayList<String> skuIdList = purchase.getSkus();
                        if (skuIdList.size() <= 0) {
                            return;
                        }
                        // The listener gets one callback per SKU of each purchase.
                        for (int i = 0; i < skuIdList.size(); i++) {
                            String sku = skuIdList.get(i);
                            // Success is reported before consumption finishes; the consume or
                            // acknowledge result comes separately through payConsumeCallback.
                            if (purchase.getPurchaseState() == PurchaseState.PURCHASED) {
                                Logs.d(TAG, "Purchase success: " + sku);
                                mBillingListener.paySuccessCallBack(purchase.getOrderId(), sku);
                                comsumePurchase(purchase);
                            } else if (purchase.getPurchaseState() == PurchaseState.PENDING) {
                                Logs.d(TAG, "Purchase pending,need to check: " + sku + ", state :" + purchase.getPurchaseState()+", originalJson::"+ purchase.getOriginalJson());
                                mBillingListener.pendingCallBack(purchase.getOrderId(), sku);
                            }
                        }
                    }
                } else {
                    // An OK result without purchases is reported as a failure carrying the OK
                    // code.
                    Logs.d(TAG, "onPurchasesUpdated: null purchase list");
                    mBillingListener.payFailedCallBack(responseCode);
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                Logs.d(TAG, "onPurchasesUpdated: User canceled the purchase");
                mBillingListener.payFailedCallBack(responseCode);
                break;
            case BillingResponseCode.ERROR:
                Logs.d(TAG, "onPurchasesUpdated: ERROR ");
                mBillingListener.payFailedCallBack(responseCode);
                break;
            // Every other response code is passed to payFailedCallBack unchanged.
            default:
                Logs.d(TAG, "onPurchasesUpdated: default " + responseCode);
                mBillingListener.payFailedCallBack(responseCode);
                break;
        }
    }

    //external:queryPrice
    public void queryPrice() {
        if (null == billingClient) {
            return;
        }
        // With an empty cache this call only starts caching and gives no callback, so the caller
        // must call queryPrice again after the query completes.
        if (null != mSkuInappJsonArray && mSkuInappJsonArray.length() > 0) {
            mBillingListener.refreshPriceCallback(mSkuInappJsonArray);
        } else {
            cachePrice();
        }
    }

    //query purchases
    public void queryPurchases() {
        if (null == billingClient) {
            return;
        }
        // Set before the readiness check so the connection callback can rerun the query once setup
        // succeeds.
        isQueryPurchases = true;
        if (!billingClient.isReady()) {
            connectService();
            return;
        }
        billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult != null && billingResult.getResponseCode() == BillingResponseCode.OK) {
                    if (list != null && !list.isEmpty()) {
                        for (Purchase purchase : list) {
                            // Only PURCHASED entries matter; pending ones are reported by
                            // onPurchasesUpdated and picked up here on a later query.
                            if (PurchaseState.PURCHASED != purchase.getPurchaseState()) {
                                continue;
                            }
                            ArrayList<String> skuIdList = purchase.getSkus();
                            if (skuIdList.size() <= 0) {
                                return;
                            }
                            for (int i = 0; i < skuIdList.size(); i++) {
                            String sku = skuIdList.get(i);

                            Logs.d(TAG, "queryPurchases sku:" + sku + ", state :" + purchase.getPurchaseState()+", originalJson::"+ purchase.getOriginalJson());
                                // Not acknowledged means not finished, so the purchase is consumed
                                // or acknowledged and the listener is told to deliver;
                                // acknowledged ones still owned, like those on the no-consume
                                // list, are reported as restores.
                                if (!purchase.isAcknowledged()) {
                                    comsumePurchase(purchase);
                                    mBillingListener.compensationCallBack(purchase.getOrderId(), sku);
                                } else {
                                    mBillingListener.restoreCallBack(purchase.getOrderId(), sku);
                                }
                            }
                        }
                    }
                }
                // Cleared whatever the result, so a failed query is not retried until
                // queryPurchases is called again.
                isQueryPurchases = false;
            }
        });
    }

    public void resume(){
        Logs.d(TAG, "resume the manager.");
        // Rechecks owned purchases on each resume, catching ones that completed or were left
        // unfinished while the app was away.
        queryPurchases();
    }

    public void setInappSkuIdList(List<String> list){
        // Kept by reference, so setUnComsumeSkuIdList appends to the caller's list.
        mInappSkuIdList = list;
    }

    public void setUnComsumeSkuIdList(List<String> list) {
        mUnComsumeSkuIdList = list;
        // Adds the no-consume SKUs to the batch price query so they are priced and cached as well.
        mInappSkuIdList.addAll(list);
    }
}
