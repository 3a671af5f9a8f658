/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Receives the purchase history. */
public interface m {
    void a(g billingResult, List<PurchaseHistoryRecord> records);
}
