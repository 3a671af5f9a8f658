/*
 * Shows Google Mobile Ads for one activity: a bottom banner, two separate interstitial slots and a
 * rewarded ad. Init_Ads must run first; it stores the activity, initializes MobileAds and, once
 * that completes, creates the banner and starts loading all three full-screen ads. Each
 * full-screen slot keeps its loaded ad in a field, where null means nothing is ready. Show methods
 * run on the UI thread and either show the ad or start a new load, and the callbacks clear the
 * field and reload after dismissal or a show failure. Load failures only set an error flag, which
 * fnErrorADSReLoad later clears before retrying. m_isBuyADS overrides every banner show request
 * and keeps the banner GONE.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class AdAllMakes
{
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Static, so other code can reach the activity given to the latest Init_Ads call without
     * holding an instance.
     */
    public static Activity m_StaticActivity;
    /**
     * Set by Init_Ads; the initialization callback starts its loads through this reference, so
     * they run on the instance that called Init_Ads most recently.
     */
    private static AdAllMakes s_Admob;
    /**
     * Static and null until fnBannerInit runs after SDK initialization, so every banner visibility
     * method checks it for null first and does nothing before then.
     */
    private static AdView adView;
    /**
     * Holds a loaded interstitial that has not been shown yet; cleared on dismissal or show
     * failure and on load failure.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAdResume;
    private RewardedAd mRewardedAd;
    AppLovinIncentivizedInterstitial myIncent;

    /**
     * When true, the banner is kept GONE; Banner_Visible checks it on the UI thread, so it wins
     * over any show request.
     */
    private boolean m_isBuyADS = false;
    private boolean m_isReLoadAdmobBanner = false;

    private Activity m_Activity = null;
    /**
     * In this class only Banner_Hide writes it, setting it to false.
     */
    public boolean m_bIsBannerShow = true;

    public boolean m_bIsRewardAdmob = false; // 어드몬 비디오 로드 체크

    private boolean m_isInterstitialADSError = false; // 전면 광고 에러 여부
    private boolean m_isResumeInterstitialADSError = false; // 백그라운드 전면 광고 에러 여부
    private boolean m_isRewardVideoADSError = false; // 보상형 비디오 광고 에러 여부


    /**
     * Each call adds another full-screen RelativeLayout on top of the activity content and places
     * the view inside it. The position match ignores case, and a null or unknown string falls
     * through to the final else branch. For example, "Right_Bottom" matches the bottom_right
     * branch and pins the view to the bottom-right corner.
     */
    private static void addToRootView(Activity activity, View adView, String adViewPos)
    {
        // Full-screen RelativeLayout container that holds the view.
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        activity.addContentView(relativeLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Position the view inside the container according to adViewPos
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if ("top".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }   else if ("bottom".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }  else if ("right".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }  else if ("left".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if ("center".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if ("top_left".equalsIgnoreCase(adViewPos) || "left_top".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("top_right".equalsIgnoreCase(adViewPos) || "right_top".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("bottom_left".equalsIgnoreCase(adViewPos) || "left_bottom".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if ("bottom_right".equalsIgnoreCase(adViewPos) || "right_bottom".equalsIgnoreCase(adViewPos)) {
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        else
        {
            // Default placement for unmatched input is top-centre, the same as "top".
            relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        relativeLayout.addView(adView, relLayoutParams);
        relativeLayout.setFocusable(false);
    }

    /**
     * Builds the static banner and attaches it at the bottom before loadAd, so the view is already
     * in the layout when onAdLoaded makes it visible.
     */
    private void fnBannerInit()
    {
        adView = new AdView(m_Activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                Log.d("Admob Banner", "### admob banner onAdClosed ###");
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // Code to be executed when an ad request fails.

                Log.d("noReward", "### error noreward message : " + String.format(
                        "domain: %s, code: %d, message: %s",
                        adError.getDomain(), adError.getCode(), adError.getMessage()) + " ###");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("Admob Banner", "### admob banner onAdLoaded + " + m_bIsBannerShow);

                // Visibility is decided again on every successful load, so a refreshed banner
                // still respects the current purchase flag.
                if (m_isBuyADS == false)
                {
                    Log.d("Admob Banner", "### admob banner onAdLoaded m_isBuyADS == false ###");
                    Banner_Visible();
                }
                else
                {
                    Log.d("Admob Banner", "### admob banner m_isBuyADS == true ###");
                    Banner_InVisible();
                }
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("Admob Banner", "### admob banner onAdOpened ###");
            }
        });

        adView.setAdSize(AdSize.BANNER);
        // The SDK needs the size and unit ID set before loadAd; the ID comes from the
        // banner_ad_unit_id string resource.
        adView.setAdUnitId(m_Activity.getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();


        addToRootView(m_Activity, adView, "bottom");

        adView.loadAd(adRequest);
    }

    // 어드몬 RWARDED (Video) START ++

    private void loadRewardedVideoAd()
    {
        // Requests a rewarded ad with the RWARDED_id resource. On success the ad is stored and
        // m_bIsRewardAdmob is set to true. On failure the field is cleared and the error flag is
        // set.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(m_Activity, m_Activity.getString(R.string.RWARDED_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.

                        Log.d("admob", loadAdError.getMessage());
                        mRewardedAd = null;

                        Log.d("admob", "Ad was onAdFailedToLoad RewardVideo2.");

                        // A failed load is not retried here; the flag leaves the retry to
                        // fnErrorADSReLoad.
                        m_isRewardVideoADSError = true;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        m_bIsRewardAdmob = true;
                        Log.d("admob", "Ad was loaded RewardVideo.");
                    }
                });
    }
    // 어드몬 RWARDED (Video) END --

    public static native void RewardTypeCall(int adType);

    /**
     * m_Activity is set here and is used by every load and show method, so this must run before
     * any of them.
     */
    public void Init_Ads(Activity activity)
    {
        this.m_Activity = activity;
        m_StaticActivity = activity;
        s_Admob = this;

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Only logs each mediation adapter's description and latency; loading does not
                // depend on these statuses.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                Log.d("admob", "### ads init complete ###");


                // All four requests start only after MobileAds reports initialization complete, in
                // this order: banner, interstitial, resume interstitial, rewarded.
                AdAllMakes.s_Admob.fnBannerInit();

                AdAllMakes.s_Admob.fnAdmobNoRewardInit();
                AdAllMakes.s_Admob.fnAdmobNoRewardResumeInit();
                AdAllMakes.s_Admob.loadRewardedVideoAd();

                Log.d("admob", "### ads init complete end ###");
            }
        });
    }

    public void onPauseRewardAD()
    {
    }

    public void onResumeRewardAD()
    {
    }

    public void onDestroyRewardAD()
    {
    }

    /**
     * On a miss nothing is shown now; the load started here makes an ad ready for a later call. A
     * hit relies on the callback attached at load time to clear the slot and reload after it
     * closes.
     */
    public void Show_Admob_noReward()
    {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd != null)
                {
                    mInterstitialAd.show(m_Activity);
                }
                else
                {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    // This goes through the guarded loader, so it does nothing if an ad arrived in
                    // the meantime.
                    fnLoadAdmobNoReward();
                }
            }
        });
    }

    /**
     * Same show-or-load flow as Show_Admob_noReward, but for the mInterstitialAdResume slot and
     * its own loader.
     */
    public void Show_Admob_noReward_Resume()
    {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAdResume != null) {
                    mInterstitialAdResume.show(m_Activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    LoadAdmobNoRewardResume();
                }
            }
        });
    }

    /**
     * Unlike the interstitials, the rewarded ad gets its full-screen callback here, on every show.
     * Each call while mRewardedAd is null starts a new load request.
     */
    public void Show_Admob_Reward()
    {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("Admob", "### Show_Admob_Reward in ###");

                Log.d("OpenBiddingTest", "Show_Admob_Reward 1.");

                if (mRewardedAd == null)
                {
                    Log.d("admob", "The rewarded interstitial ad wasn't ready yet.");
                    // 여기에서 다시 RewardVideo를 받는다.
                    loadRewardedVideoAd();
                }
                else
                {
                    // Set before show so that dismissal or a show failure clears the slot and
                    // starts loading the next rewarded ad.
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mRewardedAd = null;
                            Log.d("admob", "onAdDismissedFullScreenContent");

                            // 다시 load AD
                            loadRewardedVideoAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            mRewardedAd = null;

                            // 다시 load AD
                            loadRewardedVideoAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("admob", "onAdShowedFullScreenContent");
                        }
                    });

                    // The reward listener is the only place the native side is told a reward was
                    // earned.
                    mRewardedAd.show(m_Activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            // Handle the reward.
                            Log.d("admob", "The user earned the reward.");

                            // Cleared as soon as the reward is earned; the dismissal callback
                            // clears it again and loads the next ad.
                            mRewardedAd = null;

                            RewardTypeCall(3);
                        }
                    });
                }
            }
        });
    }

    public void fnADSMediationTest(Activity activity, String adType)
    {
        Log.d("admob", "### fnADSMediationTest in ###");
    }

    /**
     * Showing still passes through Banner_Visible, which keeps the banner hidden while m_isBuyADS
     * is true; m_bIsBannerShow is not changed here.
     */
    public void fnBannerShow(final boolean isShow)
    {
        Log.d("AD", "### fnBannerShow "+ isShow +" ###");

        if (isShow == false)
        {
            Banner_InVisible();
        }
        else
        {
            Banner_Visible();
        }
    }

    public void fnBuyADS(final boolean isBuyADS)
    {
        // Stored before the visibility call so the UI-thread check in Banner_Visible reads the new
        // value.
        m_isBuyADS = isBuyADS;

        Log.d("AD", "### fnBuyADS "+ isBuyADS +" ###");

        if (m_isBuyADS == false)
        {
            Banner_Visible();
        }
        else
        {
            Banner_InVisible();
        }
    }

    // 에러 광고 재시도.
    public void fnErrorADSReLoad()
    {
        Log.d("ADS", "### AdAllMakes.java fnErrorADSReLoad IN ###");

        // Each flag is cleared before its reload so a new failure can set it again; a slot with no
        // recorded failure is left alone.
        if (m_isRewardVideoADSError)
        {
            Log.d("ADS", "### fnErrorADSReLoad loadRewardedVideoAd ###");
            m_isRewardVideoADSError = false;
            loadRewardedVideoAd();
        }

        if (m_isInterstitialADSError)
        {
            Log.d("ADS", "### fnErrorADSReLoad fnLoadAdmobNoReward ###");
            m_isInterstitialADSError = false;
            // The retry uses the guarded loader, so an interstitial that is already loaded is
            // kept.
            fnLoadAdmobNoReward();
        }

        if (m_isResumeInterstitialADSError)
        {
            Log.d("ADS", "### fnErrorADSReLoad LoadAdmobNoRewardResume ###");
            m_isResumeInterstitialADSError = false;
            LoadAdmobNoRewardResume();
        }
    }

    // 전면 AD 재시도
    public void fnLoadAdmobNoReward()
    {
        // Keeps a loaded, unshown ad from being replaced; only a null slot triggers a new load.
        if (mInterstitialAd != null)
        {
            return;
        }

        fnAdmobNoRewardInit();
    }

    // 백그라운드 전면 재시도
    public void LoadAdmobNoRewardResume()
    {
        // Same guard as fnLoadAdmobNoReward, applied to the resume slot.
        if (mInterstitialAdResume != null)
        {
            return;
        }

        fnAdmobNoRewardResumeInit();
    }

    /**
     * Unlike Banner_InVisible, this also records the banner as not shown by setting
     * m_bIsBannerShow to false.
     */
    public void Banner_Hide()
    {
        if(adView != null)
        {
            // runOnUiThread - UI 작업을 실행 UI Thread(메인 Thread)에서 분리해 예외상항을 처리
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    adView.setVisibility(View.GONE);
                    m_bIsBannerShow = false;
                }
            });
        }
    }

    /**
     * Hides the banner without touching m_bIsBannerShow; used for purchase-driven hiding.
     */
    public void Banner_InVisible()
    {
        if(adView != null)
        {
            // runOnUiThread - UI 작업을 실행 UI Thread(메인 Thread)에서 분리해 예외상항을 처리
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("AD", "onAdLoaded : Banner_InVisible");
                    adView.setVisibility(View.GONE);
                }
            });
        }
    }

    public void Banner_Visible()
    {

        if(adView != null)
        {
            m_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    // m_isBuyADS is read when the runnable runs on the UI thread, not when
                    // Banner_Visible was called.
                    Log.d("AD", "### onAdLoaded : Banner_Visible " +  m_isBuyADS + " ###");

                    if (m_isBuyADS == false)
                    {
                        // 광고가 없으신 경우만 보여준다.
                        adView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        adView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // 어드몬 RWARDED (noRewardInit) START ++
    public void fnAdmobNoRewardInit()
    {
        // Loads the interstitial from the noReward_id resource. Once loaded, the slot refills
        // itself, because dismissal or a show failure clears it and calls this method again right
        // away. A load failure only sets m_isInterstitialADSError and waits for fnErrorADSReLoad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(m_Activity, m_Activity.getString(R.string.noReward_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("admob", loadAdError.getMessage());
                        mInterstitialAd = null;

                        m_isInterstitialADSError = true;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i("admob", "onAdLoaded");

                        // Attached at load time so Show_Admob_noReward only has to call show.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("admob", "The ad was dismissed.");

                                // refresh admob
                                fnAdmobNoRewardInit();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.d("admob", "The ad failed to show.");

                                // refresh admob
                                fnAdmobNoRewardInit();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("admob", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    public void fnAdmobNoRewardResumeInit()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Mirrors fnAdmobNoRewardInit but uses the noRewardResume_id resource, the
        // mInterstitialAdResume slot and m_isResumeInterstitialADSError.
        InterstitialAd.load(m_Activity, m_Activity.getString(R.string.noRewardResume_id), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("admob", loadAdError.getMessage());
                        mInterstitialAdResume = null;

                        m_isResumeInterstitialADSError = true;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAdResume = interstitialAd;
                        Log.i("admob", "onAdLoaded Resume");

                        // The self-refilling callback reloads only the resume slot, so the two
                        // interstitial slots never overwrite each other.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAdResume = null;
                                Log.d("admob", "The ad was dismissed Resume.");

                                // refresh admob
                                fnAdmobNoRewardResumeInit();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAdResume = null;
                                Log.d("admob", "The ad failed to show Resume.");

                                // refresh admob
                                fnAdmobNoRewardResumeInit();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("admob", "The ad was shown Resume.");
                            }
                        });
                    }
                });
    }
    // 어드몬 RWARDED (noRewardInit) END --

}
