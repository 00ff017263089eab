/*
 * Stand-in for Google Play Billing's SkuDetails: a product on sale (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class r {
    private final String sku;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String type;

    r(String sku, String price, long priceAmountMicros, String priceCurrencyCode, String type) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.type = type;
    }

    public String a() {
        return price;
    }

    public long b() {
        return priceAmountMicros;
    }

    public String c() {
        return priceCurrencyCode;
    }

    public String d() {
        return sku;
    }

    public String e() {
        return type;
    }
}
