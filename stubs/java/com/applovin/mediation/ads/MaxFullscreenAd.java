/*
 * Stand-in for AppLovin MAX (served only as an AAR): a plain ad stand-in, no ad server. What its
 * full-screen ads share: a load is answered on the main looper, loaded when the device has a
 * network and failed when not; a shown ad is seen through at once (displayed, rewarded where it
 * rewards, its revenue paid, hidden) and must be loaded again.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import standin.StandIn;

abstract class MaxFullscreenAd implements MaxAd {
    private static final double REVENUE = 0.01;

    private final String adUnitId;
    private final Context context;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return REVENUE;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                ready = StandIn.online(context);
                Log.d("MAX", (ready ? "loaded " : "failed to load ") + adUnitId);
                if (ready) {
                    listener.onAdLoaded(MaxFullscreenAd.this);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network"));
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.d("MAX", "show " + adUnitId);
        final boolean shown = ready;
        ready = false;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onAdDisplayFailed(MaxFullscreenAd.this, new MaxError(-24, "No ad is ready"));
                    return;
                }
                listener.onAdDisplayed(MaxFullscreenAd.this);
                seenThrough();
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(MaxFullscreenAd.this);
                }
                listener.onAdHidden(MaxFullscreenAd.this);
            }
        });
    }

    /** Between display and hide: where the ad rewards, it rewards here. */
    void seenThrough() {
    }
}
