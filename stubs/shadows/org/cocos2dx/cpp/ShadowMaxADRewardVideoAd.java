/*
 * The game's native side of MaxADRewardVideoAd (a Robolectric shadow; the class is an Activity, so
 * its shadow is an activity's): logs what the game receives under the tag "Game".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(MaxADRewardVideoAd.class)
public class ShadowMaxADRewardVideoAd extends ShadowActivity {
    @Implementation
    protected static void RewardTypeCall(int rewardtype) {
        Log.d("Game", "MaxADRewardVideoAd.RewardTypeCall " + rewardtype);
    }
}
