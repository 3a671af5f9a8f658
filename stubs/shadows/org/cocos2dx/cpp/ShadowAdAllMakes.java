/*
 * The game's native side of AdAllMakes (a Robolectric shadow): logs what the game receives under
 * the tag "Game".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdAllMakes.class)
public class ShadowAdAllMakes {
    @Implementation
    protected static void RewardTypeCall(int adType) {
        Log.d("Game", "AdAllMakes.RewardTypeCall " + adType);
    }
}
