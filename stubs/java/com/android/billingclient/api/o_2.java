/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Receives the result of each billing flow. */
public interface o_2 {
    void a(g billingResult, List<Purchase> purchases);
}
