/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Receives the details of the products asked for. */
public interface l {
    void a(g billingResult, List<k> productDetailsList);
}
