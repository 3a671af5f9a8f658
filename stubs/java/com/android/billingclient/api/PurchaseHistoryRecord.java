/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

public class PurchaseHistoryRecord {
    private final List<String> products;

    public PurchaseHistoryRecord(List<String> products) {
        this.products = products;
    }

    /** The product ids bought. */
    public List<String> b() {
        return products;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord" + products;
    }
}
