/*
 * Stand-in for Google Play Billing (not served to this build), under the obfuscated names the code
 * calls. See c, the client, for how the stand-in store answers.
 */
package com.android.billingclient.api;

/** Receives the result of acknowledging a purchase. */
public interface b {
    void a(g billingResult);
}
