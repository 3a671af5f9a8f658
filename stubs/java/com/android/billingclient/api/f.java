/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** What a billing flow buys: the product, and for a subscription its offer. */
public class f {
    public static class b {
        public static class a {
            private k productDetails;
            private String offerToken;

            public a c(k productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public a b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public b a() {
                return new b(productDetails, offerToken);
            }
        }

        final k productDetails;
        final String offerToken;

        private b(k productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static a a() {
            return new a();
        }
    }

    public static class a {
        private List<b> products;

        public a b(List<b> products) {
            this.products = products;
            return this;
        }

        public f a() {
            return new f(products);
        }
    }

    final List<b> products;

    private f(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }
}
