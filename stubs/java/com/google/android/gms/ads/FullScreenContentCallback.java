/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
