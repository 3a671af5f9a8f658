/*
 * Stand-in for SafeDK's touch hook (not served): it takes the call and logs it.
 */
package com.safedk.android.analytics.brandsafety;

import android.util.Log;
import android.view.MotionEvent;

public final class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Log.d("SafeDK", "activityOnTouch " + sdkPackage + " " + MotionEvent.actionToString(event.getAction()));
    }
}
