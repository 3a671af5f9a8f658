/*
 * The game's native side of AppActivity (a Robolectric shadow; an activity's, as AppActivity is
 * one): logs what the game receives under the tag "Game".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected static void fnAppOpenSHow() {
        Log.d("Game", "AppActivity.fnAppOpenSHow");
    }
}
