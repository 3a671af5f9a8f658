/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Which products to give the details of. */
public class p_2 {
    /** One product: its id and type. */
    public static class b {
        public static class a {
            private String productId;
            private String productType;

            public a b(String productId) {
                this.productId = productId;
                return this;
            }

            public a c(String productType) {
                this.productType = productType;
                return this;
            }

            public b a() {
                return new b(productId, productType);
            }
        }

        final String productId;
        final String productType;

        private b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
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

        public p_2 a() {
            return new p_2(products);
        }
    }

    final List<b> products;

    private p_2(List<b> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }
}
