/*
 * Sets up the process-wide Application: MultiDex is installed as soon as the base context is
 * attached, then onCreate runs the SafeDK hook and the superclass setup before configuring Adjust.
 * initAdjust builds one production config at warning log level and attaches the six listener
 * objects for attribution, event success and failure, session success and failure, and deep links,
 * all of which only log. It then starts the SDK with Adjust.onCreate and registers an
 * activity-lifecycle logger. That logger forwards every activity pause and resume to
 * Adjust.onPause and Adjust.onResume, so session tracking relies on it being registered.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class GlobalApplication extends Application
{
    /**
     * Registered once for the whole process, so it sees every activity's lifecycle; apart from
     * pause and resume, each callback only writes a debug line.
     */
    private static final class ActivityLifecycleLogger implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d("example", "### adjust onActivityCreated ###");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d("example", "### adjust onActivityDestroyed ###");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.d("example", "### adjust onActivityPaused ###");
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
            Log.d("example", "### adjust onActivityResumed ###");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.d("example", "### adjust onActivitySaveInstanceState ###");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("example", "### adjust onActivityStarted ###");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.d("example", "### adjust onActivityStopped ###");
        }
    }
    /**
     * Runs from onCreate; the lifecycle callbacks are registered only after Adjust.onCreate, so
     * each forwarded onResume or onPause reaches an SDK that has already been started.
     */
    private void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";

        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.WARN);
        config.setOnAttributionChangedListener(new AttributionListener(this));

        // Event tracking
        config.setOnEventTrackingSucceededListener(new EventSuccessListener(this));
        config.setOnEventTrackingFailedListener(new EventFailureListener(this));
        // Session tracking
        config.setOnSessionTrackingSucceededListener(new SessionSuccessListener(this));
        config.setOnSessionTrackingFailedListener(new SessionFailureListener(this));
        // Deep Link
        config.setOnDeeplinkResponseListener(new DeeplinkListener(this));


        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes held in secondary dex files can be loaded
        // once application code starts running.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lorg/cocos2dx/cpp/GlobalApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);

        super.onCreate();

        initAdjust();
    }
}
