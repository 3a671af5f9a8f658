/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

/** Which purchase to consume: its token. */
public class h {
    public static class a {
        private String purchaseToken;

        public a b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public h a() {
            return new h(purchaseToken);
        }
    }

    final String purchaseToken;

    private h(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a b() {
        return new a();
    }
}
