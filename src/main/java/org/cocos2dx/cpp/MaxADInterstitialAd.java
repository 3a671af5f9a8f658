/*
 * Wraps one AppLovin MAX interstitial that keeps itself loaded: createInterstitialAd builds it and
 * loads it, closing the ad or a display failure starts the next load, and a load failure retries
 * after an exponential back-off. ShowInterstitlalAd shows the ad only when it is ready, so a
 * request made before any load completes is silently dropped. retryAttempt carries the back-off
 * count between failures and is reset by each successful load. createInterstitialAd must run
 * before the show method, since interstitialAd is not null-checked.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

public class MaxADInterstitialAd extends Activity implements  MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    public void ShowInterstitlalAd() {
        Log.d("Ocean Friends ADs", "Ocean Friends "+" Applovin Max "+" ShowInterstitlalAd 1" );
        if ( interstitialAd.isReady() ) {
            Log.d("Ocean Friends ADs", "Ocean Friends "+" Applovin Max "+" ShowInterstitlalAd 2" );
            interstitialAd.showAd();
        }
    }

    void createInterstitialAd(Activity activity)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends "+" Applovin Max "+" InterstitlalAd init" );
        interstitialAd = new MaxInterstitialAd( activity.getApplicationContext().getString(R.string.MaxADInterstitialId), activity);
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        interstitialAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" inter loadAd 2 " );
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        interstitialAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" inter loadAd 1 " );
    }
    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" inter onAdLoaded " );
        retryAttempt = 0;
    }
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" inter onAdLoadFailed " );
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds: the first failure waits 2 s, the second 4
        // s, and the sixth and every later one 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // A no-argument Handler binds to the calling thread's looper, so this callback has to
        // arrive on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }
}
