/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    RewardItem() {
    }
}
