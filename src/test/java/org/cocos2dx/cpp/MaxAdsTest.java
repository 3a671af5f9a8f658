/*
 * Checks the AppLovin MAX helpers: the app-open ad against the start-time limit, the banner's
 * visibility, and the show and reload of the interstitial and rewarded ads, including retries
 * after failed loads. Tests move the main looper's clock with idleFor to reach limits and retry
 * delays exactly. Outcomes are judged by counting lines under the MAX, Game and Singular tags.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MaxAdsTest {
    /**
     * Log line written when the app-open ad is shown.
     */
    private static final String APP_OPEN = "show YOUR_MAX_APP_OPEN_AD_UNIT_ID";

    @Test
    public void appOpenAdIsShownWithinTheTimeLimitAndPaysItsRevenue() {
        AppActivity activity = Host.start();
        // Start alone calls into the game once for the app-open step.
        assertEquals(1, Host.count("Game", "MaxADAppOpen.fnAppOpenADSShowJNI"));

        activity.m_MaxADAppOpen.showAdIfReady();
        Host.idle();

        // After the ad is shown, the game is told once that the app-open step is over. The ad's
        // paid revenue reaches Singular as custom revenue in USD.
        assertEquals(1, Host.count("Game", "AppActivity.fnAppOpenSHow"));
        assertTrue(Host.logs("MAX").contains(APP_OPEN));
        assertTrue(Host.logs("Singular").contains("customRevenue MaxAdRevenue USD 0.01"));
    }

    @Test
    public void appOpenAdIsSkippedPastTheTimeLimit() {
        AppActivity activity = Host.start();
        // Six seconds pass, and 6000 exceeds the 5000 ms that fnStartTimeLimit allows, so
        // showAdIfReady neither shows the ad nor ends the step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        activity.m_MaxADAppOpen.showAdIfReady();

        assertFalse(Host.logs("Game").contains("AppActivity.fnAppOpenSHow"));
        assertFalse(Host.logs("MAX").contains(APP_OPEN));
    }

    @Test
    public void appOpenStepEndsWhenNoAdIsReady() {
        // Loads fail, so no ad is ready, yet the game is still told that the step is over.
        Host.network(false);
        AppActivity activity = Host.start();
        assertEquals(1, Host.count("Game", "MaxADAppOpen.fnAppOpenADSShowJNI"));

        activity.m_MaxADAppOpen.showAdIfReady();

        assertEquals(1, Host.count("Game", "AppActivity.fnAppOpenSHow"));
        assertFalse(Host.logs("MAX").contains(APP_OPEN));
    }

    @Test
    public void bannerStaysHiddenUntilItsFirstLoad() {
        Host.network(false);
        AppActivity activity = Host.start();
        MaxAdView banner = Host.find(activity.getWindow().getDecorView(), MaxAdView.class);
        // Showing before any load has succeeded leaves the banner hidden and does not notify the
        // game.
        activity.m_MaxADBannerAd.Show_banner();

        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(Host.logs("Game").contains("MaxADBannerAd.fnBannerShow"));
    }

    @Test
    public void bannerIsShownAndHiddenOnceLoaded() {
        AppActivity activity = Host.start();
        MaxAdView banner = Host.find(activity.getWindow().getDecorView(), MaxAdView.class);
        // The banner is loaded but stays hidden until Show_banner is called.
        assertEquals(View.GONE, banner.getVisibility());

        activity.m_MaxADBannerAd.Show_banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.m_MaxADBannerAd.Hide_banner();
        assertEquals(View.GONE, banner.getVisibility());
        activity.m_MaxADBannerAd.Show_banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The game is notified only on the first show, not on the second.
        assertEquals(1, Host.count("Game", "MaxADBannerAd.fnBannerShow"));
    }

    @Test
    public void interstitialAndRewardedAreShownWhenReadyAndLoadedAgain() {
        AppActivity activity = Host.start();
        assertTrue(activity.m_MaxADRewardVideoAd.fnRewardVideoReadyCheck());

        activity.m_MaxADInterstitialAd.ShowInterstitlalAd();
        activity.m_MaxADRewardVideoAd.ShowRewardVideoAd();
        // Showing consumes the rewarded ad, so it is not ready until its reload completes. The
        // second show in the same turn therefore shows nothing.
        assertFalse(activity.m_MaxADRewardVideoAd.fnRewardVideoReadyCheck());
        activity.m_MaxADRewardVideoAd.ShowRewardVideoAd();
        Host.idle();

        assertEquals(1, Host.count("MAX", "show YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(1, Host.count("MAX", "show YOUR_MAX_REWARDED_AD_UNIT_ID"));
        assertEquals(1, Host.count("Game", "MaxADRewardVideoAd.RewardTypeCall 3"));
        // Two loads per unit: one at start and one after the shown ad.
        assertEquals(2, Host.count("MAX", "loaded YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(2, Host.count("MAX", "loaded YOUR_MAX_REWARDED_AD_UNIT_ID"));
        assertTrue(activity.m_MaxADRewardVideoAd.fnRewardVideoReadyCheck());
    }

    @Test
    public void failedLoadsAreRetriedWithBackoff() {
        Host.network(false);
        AppActivity activity = Host.start();
        activity.m_MaxADInterstitialAd.ShowInterstitlalAd();
        assertFalse(activity.m_MaxADRewardVideoAd.fnRewardVideoReadyCheck());

        // The first retry comes 2000 ms after the failed load: at 1999 ms one failure is logged,
        // and at 2000 ms a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, Host.count("MAX", "failed to load YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, Host.count("MAX", "failed to load YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));

        Host.network(true);
        // The next retry waits 4000 ms, twice the first, so the restored network takes effect only
        // when that delay ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(0, Host.count("MAX", "loaded YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Both units load at the same moment, so the rewarded unit retries on the same schedule.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(Host.count("MAX", "loaded YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"),
                Host.count("MAX", "loaded YOUR_MAX_REWARDED_AD_UNIT_ID")));
        // A load that succeeds on retry is not shown by itself; the earlier show request is not
        // kept.
        assertFalse(Host.logs("MAX").contains("show YOUR_MAX_INTERSTITIAL_AD_UNIT_ID"));
    }
}
