/*
 * Wraps the MAX rewarded ad that MaxRewardedAd.getInstance returns for the MaxADRewardVideoId
 * unit. createRewardedAd starts the first load, and fnRewardVideoReadyCheck lets callers ask for
 * readiness before calling ShowRewardVideoAd, which silently skips when no ad is ready. Closing
 * the ad or a display failure loads the next one, and load failures retry with an exponential
 * back-off counted in retryAttempt. A granted reward reaches native code as RewardTypeCall(3).
 * createRewardedAd must come first, because rewardedAd is never null-checked.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.concurrent.TimeUnit;

public class MaxADRewardVideoAd extends Activity implements  MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    public void ShowRewardVideoAd()
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" ShowRewardVideoAd 1" );
        if ( rewardedAd.isReady() ) {
            Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" ShowRewardVideoAd 2" );
            rewardedAd.showAd();
        }
    }

    void createRewardedAd(Activity activity)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends "+" RewardAds "+" RewardVideo init" );
        rewardedAd = MaxRewardedAd.getInstance( activity.getApplicationContext().getString(R.string.MaxADRewardVideoId), activity);
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    /**
     * Uses the same readiness test as ShowRewardVideoAd, so a true result means a show call made
     * right after would pass its check.
     */
    public boolean fnRewardVideoReadyCheck()
    {
        return rewardedAd.isReady();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Reloading as soon as the ad closes gives the next show request a chance of finding an ad
        // ready.
        rewardedAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" loadAd 1");
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        rewardedAd.loadAd();
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" loadAd 2");

    }
    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // The amount and label in MaxReward are ignored; native code always receives the fixed
        // type 3.
        RewardTypeCall(3);
    }
    @Override
    public void onAdLoaded(final MaxAd ad) {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" onAdLoaded " );
        // Clearing the counter means a later run of failures starts its back-off again from 2 s.
        retryAttempt = 0;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                 @Override
                 public void run() {
                 }
             }, 100);
    }
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" loadAd Fail 1");
        retryAttempt++;
        // The same back-off as 2^min(6, retryAttempt) seconds: for example, the third consecutive
        // failure waits 8 s, and the wait never exceeds 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }
    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
    }
    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }

    public static native void RewardTypeCall(int rewardtype);
}
