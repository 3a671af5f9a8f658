/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 * A load is answered on the main looper: the ad when the device has a network, a network error
 * when not.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import standin.StandIn;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public static <AdT> void answer(final Context context, final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.online(context)) {
                    Log.d("AdMob", "loaded " + adUnitId);
                    callback.onAdLoaded(ad);
                } else {
                    Log.d("AdMob", "failed to load " + adUnitId);
                    callback.onAdFailedToLoad(new LoadAdError(2, "Network error: the device has no network",
                            "com.google.android.gms.ads"));
                }
            }
        });
    }
}
