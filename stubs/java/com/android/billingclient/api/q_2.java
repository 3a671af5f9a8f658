/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

/** Which purchase history to give: that of one product type. */
public class q_2 {
    public static class a {
        private String productType;

        public a b(String productType) {
            this.productType = productType;
            return this;
        }

        public q_2 a() {
            return new q_2(productType);
        }
    }

    final String productType;

    private q_2(String productType) {
        this.productType = productType;
    }

    public static a a() {
        return new a();
    }
}
