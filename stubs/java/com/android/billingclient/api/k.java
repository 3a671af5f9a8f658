/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** A product's details as the store gives them. */
public class k {
    /** A one-time product's offer: its price as shown, in micros, and its currency. */
    public static class a {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public a(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String a() {
            return formattedPrice;
        }

        public long b() {
            return priceAmountMicros;
        }

        public String c() {
            return priceCurrencyCode;
        }
    }

    /** A subscription offer: its token and its pricing phases. */
    public static class b {
        private final String offerToken;
        private final c pricingPhases;

        public b(String offerToken, c pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String a() {
            return offerToken;
        }

        public c b() {
            return pricingPhases;
        }
    }

    public static class c {
        private final List<d> pricingPhaseList;

        public c(List<d> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<d> a() {
            return pricingPhaseList;
        }
    }

    /** A pricing phase: how many billing cycles it lasts, its price as shown, in micros, and its currency. */
    public static class d {
        private final int billingCycleCount;
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public d(int billingCycleCount, String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.billingCycleCount = billingCycleCount;
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public int a() {
            return billingCycleCount;
        }

        public String b() {
            return formattedPrice;
        }

        public long c() {
            return priceAmountMicros;
        }

        public String d() {
            return priceCurrencyCode;
        }
    }

    private final String productId;
    final String productType;
    private final String name;
    private final a oneTimeOffer;
    private final List<b> subscriptionOffers;

    /** productType is "inapp", with a one-time offer, or "subs", with subscription offers. */
    public k(String productId, String productType, String name, a oneTimeOffer, List<b> subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    /** The product's name in the store. */
    public String a() {
        return name;
    }

    /** The one-time offer; null for a subscription. */
    public a b() {
        return oneTimeOffer;
    }

    public String c() {
        return productId;
    }

    /** The subscription offers; null for a one-time product. */
    public List<b> e() {
        return subscriptionOffers;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + productType + ", " + name + "}";
    }
}
