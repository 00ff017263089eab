/*
 * Stand-in for Google Play Billing's BillingResult: a response code (0 OK, 1 user cancelled) and a debug message (a billing service is not rebuilt here).
 */
package com.android.billingclient.api;

public final class i {
    private final int responseCode;
    private final String debugMessage;

    i(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public String a() {
        return debugMessage;
    }

    public int b() {
        return responseCode;
    }
}
