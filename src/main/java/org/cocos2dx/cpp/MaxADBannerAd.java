/*
 * Creates one AppLovin MAX banner, adds it hidden to the bottom of a host activity's content view
 * and loads it. The first successful load sets m_isDataRelay and calls the native fnBannerShow on
 * the main thread. Show_banner reveals the banner and resumes auto-refresh only after that flag is
 * set, while Hide_banner always hides it and stops refresh. createBannerAd has to run first,
 * because both show and hide use adView without a null check.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class MaxADBannerAd extends Activity implements  MaxAdViewAdListener {
    private MaxAdView adView;
    /**
     * Set once, on the main thread, after the first successful load and never cleared, so later
     * loads and refreshes do not call fnBannerShow again.
     */
    private boolean m_isDataRelay = false;

    Activity m_MainActivity;

    void Hide_banner() {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" Banner Hide_banner " );
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
    }

    void Show_banner() {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" Banner Show_banner " );
        // Before any ad has loaded, a show request is dropped rather than queued; the native side
        // learns that the banner is ready through fnBannerShow.
        if(m_isDataRelay)
        {
            adView.setVisibility(View.VISIBLE);
            adView.startAutoRefresh();
        }
    }

    void createBannerAd(Activity activity)
    {
        m_MainActivity = activity;
        // The ad unit id comes from the MaxADBannerId string resource, and the view is bound to
        // the activity that was passed in.
        adView = new MaxAdView( m_MainActivity.getApplicationContext().getString(R.string.MaxADBannerId), activity );
        adView.setListener( this );

        // Stretch to the width of the screen for banners to be fully functional
        int heightPx = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_height);
        // Full screen width, a fixed height taken from banner_height, and pinned to the bottom
        // edge of the content frame.
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));

        adView.setExtraParameter("adaptive_banner", "true");

        // Set background or background color for banners to be fully functional
        adView.setBackgroundColor(Color.WHITE);

        ViewGroup rootView = m_MainActivity.findViewById(android.R.id.content);
        rootView.addView(adView);
        // Hidden right after being attached, so nothing shows until Show_banner runs after the
        // first load.
        adView.setVisibility(View.GONE );

        // Load the ad
        adView.loadAd();
    }
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        Log.d("Ocean Friends ADs", "Ocean Friends ADs "+" Banner onAdLoaded " );
        if(!m_isDataRelay)
        {
            // Posting with zero delay to the main looper moves the flag update and the native call
            // out of the SDK callback and onto the UI thread's queue.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_isDataRelay = true;
                    fnBannerShow();
                }
            }, 0);
        }
    }

    public static native void fnBannerShow();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        DetectTouchUtils.activityOnTouch("org.coco2dx", ev);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public void onAdDisplayed(final MaxAd ad) {}
    @Override
    public void onAdClicked(final MaxAd ad) {}
    @Override
    public void onAdHidden(final MaxAd ad) {}
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
    }
    @Override
    public void onAdExpanded(final MaxAd ad)
    {
    }
    @Override
    public void onAdCollapsed(final MaxAd ad)
    {
    }
}
