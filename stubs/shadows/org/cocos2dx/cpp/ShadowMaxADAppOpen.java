/*
 * The game's native side of MaxADAppOpen (a Robolectric shadow): logs what the game receives under
 * the tag "Game".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MaxADAppOpen.class)
public class ShadowMaxADAppOpen {
    @Implementation
    protected static void fnAppOpenADSShowJNI() {
        Log.d("Game", "MaxADAppOpen.fnAppOpenADSShowJNI");
    }
}
