/*
 * Stand-in for AppLovin MAX (served only as an AAR): a plain ad stand-in, no ad server.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static MaxRewardedAd s_Instance;
    private static Activity s_Activity;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    /** One rewarded ad per ad unit, for the activity that asks. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        if (s_Instance == null || s_Activity != activity || !s_Instance.getAdUnitId().equals(adUnitId)) {
            s_Instance = new MaxRewardedAd(adUnitId, activity);
            s_Activity = activity;
        }
        return s_Instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void seenThrough() {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(this);
        rewardedListener.onRewardedVideoCompleted(this);
        rewardedListener.onUserRewarded(this, new MaxReward());
    }
}
