/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import standin.StandIn;

public class AdView extends View {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        setMinimumWidth((int) (adSize.width * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (StandIn.online(getContext())) {
                    Log.d("AdMob", "loaded " + adUnitId);
                    listener.onAdLoaded();
                } else {
                    Log.d("AdMob", "failed to load " + adUnitId);
                    listener.onAdFailedToLoad(AdLoadCallback.networkError());
                }
            }
        });
    }
}
