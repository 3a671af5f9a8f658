/*
 * Loads an AppLovin MAX app-open ad and decides whether to show it. AppOpenManager must run first:
 * it registers this object with the process lifecycle, builds the ad from a string resource,
 * attaches listeners and starts loading. Both load success and load failure notify native code
 * through fnAppOpenADSShowJNI. showAdIfReady shows the ad only when the ad exists, the SDK is
 * initialized, the ad is ready and AppActivity.fnStartTimeLimit returns false.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class MaxADAppOpen implements MaxAdListener, LifecycleObserver {

    Context context;

    /**
     * Null until AppOpenManager runs, which showAdIfReady checks before use.
     */
    MaxAppOpenAd appOpenAd;

    public void AppOpenManager(Activity mainActivity, Context context) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;
        appOpenAd = new MaxAppOpenAd(mainActivity.getApplicationContext().getString(R.string.app_open_ad_unit_id), context);
        appOpenAd.setListener(this);
        // The activity must implement MaxAdRevenueListener, or this cast throws
        // ClassCastException.
        appOpenAd.setRevenueListener((MaxAdRevenueListener)mainActivity);
        appOpenAd.loadAd();
    }

    /**
     * Declared native, so its body lives in native code.
     */
    public static native void fnAppOpenADSShowJNI();

    @Override public void onAdLoaded(MaxAd ad)
    {
        // App open ad is ready to be shown. appOpenAd.isReady() will now return 'true'
        Log.d("AppOpen", "### AppOpen Load ###");
        fnAppOpenADSShowJNI();
    }

    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.d("AppOpen", "### AppOpen Failed "+error +" ###");
        fnAppOpenADSShowJNI();
    }
    public void showAdIfReady()
    {
        // If there is no app open ad or the sdk has not been initialized, do not show the ad.
        if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() )
        {
            AppActivity.fnAppOpenSHow();
            return;
        }

        if ( appOpenAd.isReady() )
        {
            Log.d("AppOpen", "### AppOpen showAdIfReady 0 ###");
            // When this returns true, no ad is shown and fnAppOpenSHow is not called.
            if (AppActivity.fnStartTimeLimit())
            {
                Log.d("AppOpen", "### AppOpen showAdIfReady 1 ###");
            }
            else
            {
                Log.d("AppOpen", "### AppOpen showAdIfReady 2 ###");
                AppActivity.fnAppOpenSHow();
                appOpenAd.showAd( "YOUR_TEST_PLACEMENT_HERE" );
            }
        }
        else
        {
            Log.d("AppOpen", "### AppOpen showAdIfReady 3 ###");
            AppActivity.fnAppOpenSHow();
        }
    }
    /**
     * Click, display, hide and display-failure events are received but ignored.
     */
    @Override public void onAdClicked(final MaxAd ad) {}

    @Override public void onAdDisplayed(final MaxAd ad) {}

    @Override public void onAdHidden(final MaxAd ad) {}

    @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
}
