package org.cocos2dx.javascript.billing;

import android.app.Activity;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.Logs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Billing implements p {
    private static final String TAG = "BillingManager";
    private e_2 billingClient = null;
    private Activity mActivity = null;
    private List<String> mInappSkuIdList = new ArrayList<>();
    private JSONArray mSkuInappJsonArray = new JSONArray();
    private Map<String, r> mSkuInappList = new HashMap<>();
    private List<String> mUnComsumeSkuIdList = new ArrayList<>();//no comsume recover，to ack
    private BillingListener mBillingListener = null;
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
        if (!billingClient.b()) {
            connectService();
            return;
        }
        s.a_2 paramsBuilder = s.c();
        paramsBuilder.a(mInappSkuIdList);
        paramsBuilder.a("inapp");
        s.a_2 m_query = paramsBuilder;
        billingClient.a(m_query.a(), new t() {
            @Override
            public void a(i billingResult, List<r> skuDetailsList) {
                int responseCode = billingResult.b();
                // 0: OK
                if (responseCode != 0) {
                    Logs.e(TAG,"queryPrice billingResult failed, code = " + responseCode);
                } else if (skuDetailsList == null) {
                    Logs.e(TAG,"queryPrice skuDetailsList is null");
                } else {
                    try{
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            r skuDetails = skuDetailsList.get(i);
                            JSONObject skuObj = new JSONObject();
                            skuObj.put("id",skuDetails.d());
                            skuObj.put("price",skuDetails.a());
                            skuObj.put("amount",skuDetails.b());
                            skuObj.put("code",skuDetails.c());
                            skuObj.put("type",skuDetails.e());
                            mSkuInappList.put(skuDetails.d(), skuDetails);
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
    private void comsumePurchase(final n purchase) {
        if (null == billingClient) {
            return;
        }
        if (null == purchase) {
            return;
        }
        // 1: purchased
        if (purchase.d() != 1) {
            return;
        }
        if (purchase.i()) {
            return;
        }
        ArrayList<String> skuIdList = purchase.h();
        if (skuIdList.size() <= 0) {
            return;
        }
        String purchaseSkus = "";
        boolean isNeedComsume = false;
        for (int i = 0; i < skuIdList.size(); i++) {
            String sku = skuIdList.get(i);
            purchaseSkus += sku;
            if (i < skuIdList.size() - 1) {
                purchaseSkus += "_";
            }
            if (!isUnComsumeSkuId(sku)) {
                isNeedComsume = true;
            }
        }
        if (isNeedComsume) {
            final String skuIds = purchaseSkus;
            j.a_2 builder = j.b();
            builder.a(purchase.e());
            j consumeParams = builder.a();
            billingClient.a(consumeParams, new k() {
                @Override
                public void a(i responseCode, String out) {
                    boolean isSuccess = false;
                    if (responseCode.b() == 0) {
                        isSuccess = true;
                        Logs.d(TAG, "comsumePurchase INAPP purchase success:" + skuIds);
                    } else {
                        Logs.e(TAG, "comsumePurchase INAPP failed,code=" + responseCode.b() + ",\n errorMsg=" + responseCode.a());
                    }
                    mBillingListener.payConsumeCallback(isSuccess, purchase.a(), skuIds);
                }
            });
        } else {
            //other type,just ack
            final String skuIds = purchaseSkus;
            a_2.a_3 builder = a_2.b();
            builder.a(purchase.e());
            a_2 acknowledgePurchaseParams = builder.a();

            billingClient.a(acknowledgePurchaseParams, new b_2() {
                @Override
                public void a(i billingResult) {
                    boolean isSuccess = false;
                    if (billingResult.b() == 0) {
                        isSuccess = true;
                        Logs.d(TAG, "acknowledgePurchase INAPP purchase success:" + skuIds);
                    } else {
                        Logs.e(TAG, "acknowledgePurchase INAPP failed,code=" + billingResult.b() + ",\n errorMsg=" + billingResult.a());
                    }
                    mBillingListener.payConsumeCallback(isSuccess, purchase.a(), skuIds);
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
        if (size <= 0) {
            return false;
        }
        for (int i =0; i< size; i++) {
            String id = mUnComsumeSkuIdList.get(i);
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * launchBillingFlow
     * @param skuDetails GP r struct
     */
    private void requestBuy(r skuDetails) {
        if (null == skuDetails) {
            Logs.e(TAG, "requestBuy launchBillingFlow response failed: skuDetails is null");
            return;
        }
        h.a_2 builder = h.k();
        builder.a(skuDetails);
        h mPurchaseParams = builder.a();
        i responseCode = billingClient.a(mActivity, mPurchaseParams);
        if (responseCode.b() == 0) {
            Logs.d(TAG, "requestBuy launchBillingFlow response success: " + skuDetails.d());
            mBillingListener.payRequestCallback(true, skuDetails.d());
        } else {
            Logs.e(TAG, "requestBuy launchBillingFlow response failed: " + skuDetails.d() + ", code: "+ responseCode.b());
            mBillingListener.payRequestCallback(false, skuDetails.d());
        }
    }

    //external BUY：buyProduct
    public void buyProduct(final String skuId) {
        if (null == billingClient) {
            return;
        }
        if (!billingClient.b()) {
            connectService();
            return;
        }
        try
        {
            r skuDetails = mSkuInappList.get(skuId);
            if (null != skuDetails) {
                requestBuy(skuDetails);
            } else {
                List<String> skuIdList = new ArrayList<>();
                skuIdList.add(skuId);
                s.a_2 paramsBuilder = s.c();
                paramsBuilder.a(skuIdList);
                paramsBuilder.a("inapp");
                s.a_2 m_query = paramsBuilder;
                billingClient.a(m_query.a(), new t() {
                    @Override
                    public void a(i billingResult, List<r> skuDetailsList) {
                        int responseCode = billingResult.b();
                        if (responseCode != 0) {
                            Logs.e(TAG,"queryPrice billingResult failed, code = " + responseCode);
                        } else if (skuDetailsList == null) {
                            Logs.e(TAG,"queryPrice skuDetailsList is null");
                        } else {
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                r skuDetails = skuDetailsList.get(i);
                                if (null != skuDetails) {
                                    String id = skuDetails.d();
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
        if (!billingClient.b()) {
            billingClient.a(new g() {
                @Override
                public void onBillingSetupFinished(i billingResult) {
                    if (billingResult == null || billingResult.b() != 0) {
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
        if (null != billingClient && billingClient.b()) {
            billingClient.a();
        }
        billingClient = null;
    }

    public void init() {
        e_2.a_2 builder = e_2.a(mActivity);
        builder.a(this);
        builder.b();
        billingClient = builder.a();
        connectService();
    }

    public boolean isBillingReady(){
        if (null == billingClient) {
            return false;
        }
        return billingClient.b();
    }

    @Override
    public void onPurchasesUpdated(i billingResult, List<n> purchases) {
        if (null == billingResult) {
            Logs.d(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Logs.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        switch (responseCode)
        {
            case 0: // OK
                if (null != purchases) {
                    for (n purchase : purchases)
                    {
                        ArrayList<String> skuIdList = purchase.h();
                        if (skuIdList.size() <= 0) {
                            return;
                        }
                        for (int i = 0; i < skuIdList.size(); i++) {
                            String sku = skuIdList.get(i);
                            // 1: purchased, 2: pending
                            if (purchase.d() == 1) {
                                Logs.d(TAG, "Purchase success: " + sku);
                                mBillingListener.paySuccessCallBack(purchase.a(), sku);
                                comsumePurchase(purchase);
                            } else if (purchase.d() == 2) {
                                Logs.d(TAG, "Purchase pending,need to check: " + sku + ", state :" + purchase.d()+", originalJson::"+ purchase.b());
                                mBillingListener.pendingCallBack(purchase.a(), sku);
                            }
                        }
                    }
                } else {
                    Logs.d(TAG, "onPurchasesUpdated: null purchase list");
                    mBillingListener.payFailedCallBack(responseCode);
                }
                break;
            case 1: // user canceled
                Logs.d(TAG, "onPurchasesUpdated: User canceled the purchase");
                mBillingListener.payFailedCallBack(responseCode);
                break;
            case 6: // error
                Logs.d(TAG, "onPurchasesUpdated: ERROR ");
                mBillingListener.payFailedCallBack(responseCode);
                break;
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
        isQueryPurchases = true;
        if (!billingClient.b()) {
            connectService();
            return;
        }
        billingClient.a("inapp", new o() {
            @Override
            public void a(i responseCode, List<n> list) {
                if (responseCode != null && responseCode.b() == 0) {
                    if (list != null && !list.isEmpty()) {
                        for (n purchase : list) {
                            // 1: purchased
                            if (1 != purchase.d()) {
                                continue;
                            }
                            ArrayList<String> skuIdList = purchase.h();
                            if (skuIdList.size() <= 0) {
                                return;
                            }
                            for (int i = 0; i < skuIdList.size(); i++) {
                            String sku = skuIdList.get(i);

                            Logs.d(TAG, "queryPurchases sku:" + sku + ", state :" + purchase.d()+", originalJson::"+ purchase.b());
                                if (!purchase.i()) {
                                    comsumePurchase(purchase);
                                    mBillingListener.compensationCallBack(purchase.a(), sku);
                                } else {
                                    mBillingListener.restoreCallBack(purchase.a(), sku);
                                }
                            }
                        }
                    }
                }
                isQueryPurchases = false;
            }
        });
    }

    public void resume(){
        Logs.d(TAG, "resume the manager.");
        queryPurchases();
    }

    public void setInappSkuIdList(List<String> list){
        mInappSkuIdList = list;
    }

    public void setUnComsumeSkuIdList(List<String> list) {
        mUnComsumeSkuIdList = list;
        mInappSkuIdList.addAll(list);
    }
}
