/*
 * Stand-in for AppLovin MAX's banner view (served only as an AAR): a plain ad stand-in, no ad
 * server. A load is answered on the main looper, loaded when the device has a network and failed
 * when not. It loads no other ad of its own: auto refresh is only logged.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import standin.StandIn;

public class MaxAdView extends FrameLayout implements MaxAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        Log.d("MAX", "banner " + key + "=" + value);
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                boolean online = StandIn.online(getContext());
                Log.d("MAX", (online ? "loaded " : "failed to load ") + adUnitId);
                if (online) {
                    listener.onAdLoaded(MaxAdView.this);
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network"));
                }
            }
        });
    }

    public void startAutoRefresh() {
        Log.d("MAX", "banner auto refresh started");
    }

    public void stopAutoRefresh() {
        Log.d("MAX", "banner auto refresh stopped");
    }
}
