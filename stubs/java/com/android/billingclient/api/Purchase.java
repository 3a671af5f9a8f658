/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(List<String> products, int purchaseState, String purchaseToken) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    /** The product ids bought. */
    public List<String> c() {
        return products;
    }

    /** 0 unspecified, 1 purchased, 2 pending. */
    public int d() {
        return purchaseState;
    }

    public String e() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase" + products + " state " + purchaseState;
    }
}
