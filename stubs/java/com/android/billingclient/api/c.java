/*
 * Stand-in for Google Play Billing's client (not served to this build), under the obfuscated names
 * the code calls. It answers unpaid: the store holds only the products and purchase history that a
 * test's own call puts in products and history, and only a test's own call to payFlows makes a
 * billing flow paid (pending instead after pendFlows); otherwise the flow ends as canceled.
 * Answers come on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandIn;

public class c {
    /** The products the store sells. */
    public static final List<k> products = new ArrayList<>();
    /** The purchase history: a paid flow that is not pending adds to it. */
    public static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private static boolean s_Paid;
    private static boolean s_Pending;

    public static void payFlows(boolean paid) {
        s_Paid = paid;
    }

    /** A paid flow then ends pending, its payment still to be made: not in the history, not consumable. */
    public static void pendFlows(boolean pending) {
        s_Pending = pending;
    }

    public static class a {
        private o_2 purchasesListener;

        public a c(o_2 purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Allows pending purchases; this store makes them only after pendFlows. */
        public a b() {
            return this;
        }

        public c a() {
            return new c(purchasesListener);
        }
    }

    private final o_2 purchasesListener;
    private final Set<String> unconsumedTokens = new HashSet<>();
    private int purchaseCount;

    private c(o_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a c(Context context) {
        return new a();
    }

    /** Connects. */
    public void f(final e listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g(0, "Connected"));
            }
        });
    }

    /** Gives the details of the asked products that the store sells. */
    public void d(p_2 params, final l listener) {
        final List<k> found = new ArrayList<>();
        for (p_2.b product : params.products) {
            for (k details : products) {
                if (details.c().equals(product.productId) && details.productType.equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g(0, ""), found);
            }
        });
    }

    /** Gives the purchase history. */
    public void e(q_2 params, final m listener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>(history);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g(0, ""), records);
            }
        });
    }

    /** Runs a billing flow for the first product given; its end reaches the purchases listener. */
    public g b(Activity activity, f params) {
        final String productId = params.products.get(0).productDetails.c();
        Log.d("Billing", "flow " + productId + (s_Paid ? " paid" : " canceled"));
        if (!s_Paid) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    purchasesListener.a(new g(1, "User canceled"), null);
                }
            });
            return new g(0, "");
        }
        final String token = productId + ".token." + (++purchaseCount);
        final int state = s_Pending ? 2 : 1;
        if (!s_Pending) {
            unconsumedTokens.add(token);
            history.add(new PurchaseHistoryRecord(Collections.singletonList(productId)));
        }
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.a(new g(0, ""),
                        Collections.singletonList(new Purchase(Collections.singletonList(productId), state, token)));
            }
        });
        return new g(0, "");
    }

    /** Consumes a purchase this client made and has not consumed yet; any other is not owned. */
    public void a(final h params, final i listener) {
        final boolean owned = unconsumedTokens.remove(params.purchaseToken);
        Log.d("Billing", (owned ? "consumed " : "not owned ") + params.purchaseToken);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new g(owned ? 0 : 8, owned ? "" : "Item not owned"), params.purchaseToken);
            }
        });
    }
}
