/*
 * Stand-in for the Adjust SDK (served only as an AAR); no server. The first resume after onCreate
 * starts a session, answered on the main looper through the config's listeners: success when the
 * device has a network, then the attribution once; failure when not, and the next resume tries
 * again. It tracks no events, and with no install referrer no deep link comes.
 */
package com.adjust.sdk;

import android.util.Log;

import standin.StandIn;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig s_Config;
    private static boolean s_SessionStarted;
    private static boolean s_Attributed;

    public static void onCreate(AdjustConfig config) {
        s_Config = config;
        s_SessionStarted = false;
        s_Attributed = false;
        Log.d(TAG, "onCreate " + config);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
        if (s_Config == null || s_SessionStarted) {
            return;
        }
        s_SessionStarted = true;
        final AdjustConfig config = s_Config;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!StandIn.online(config.context)) {
                    s_SessionStarted = false;
                    if (config.sessionFailureListener != null) {
                        config.sessionFailureListener.onFinishedSessionTrackingFailed(new AdjustSessionFailure("no network"));
                    }
                    return;
                }
                if (config.sessionSuccessListener != null) {
                    config.sessionSuccessListener.onFinishedSessionTrackingSucceeded(new AdjustSessionSuccess("session tracked"));
                }
                if (!s_Attributed && config.attributionListener != null) {
                    s_Attributed = true;
                    config.attributionListener.onAttributionChanged(new AdjustAttribution());
                }
            }
        });
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }
}
