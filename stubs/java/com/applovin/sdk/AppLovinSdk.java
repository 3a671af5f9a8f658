/*
 * Stand-in for the AppLovin SDK's entry point (served only as an AAR): one SDK per application;
 * initialising it completes on the main looper.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import standin.StandIn;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    private static AppLovinSdk s_Instance;
    private final Context context;
    private boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (s_Instance == null || s_Instance.context != context.getApplicationContext()) {
            s_Instance = new AppLovinSdk(context.getApplicationContext());
        }
        return s_Instance;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                Log.d("MAX", "SDK initialized");
                listener.onSdkInitialized();
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }
}
