/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a plain ad stand-in, no ad server.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
