package org.cocos2dx.javascript.billing;

import org.json.JSONArray;

public interface BillingListener {

    //start PURCHASE
    void payRequestCallback(boolean isSuccess, String productId);

    //PURCHASE success,but no confirmed
    void pendingCallBack(String orderId, String productId);

    //PURCHASE fail
    void payFailedCallBack(int errorCode);

    //PURCHASE success
    void paySuccessCallBack(String orderId, String productId);

    //confirm PURCHASE，which means consume or acknowledge
    void payConsumeCallback(boolean isSuccess, String orderId, String productId);

    //query status，and deliver
    void compensationCallBack(String orderId, String productId);

    //query status，not deliver
    void restoreCallBack(String orderId, String productId);

    //cache price
    void refreshPriceCallback(JSONArray priceArray);

}
