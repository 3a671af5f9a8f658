/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
