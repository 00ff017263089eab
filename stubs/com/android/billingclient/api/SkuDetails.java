/*
 * Stand-in for Google Play Billing's SkuDetails: a product on sale (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String type;

    /**
     * Built from fields, unlike Play Billing's, which is built from a JSON string.
     */
    SkuDetails(String sku, String price, long priceAmountMicros, String priceCurrencyCode, String type) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
