/*
 * Checks the AdMob helper through the started activity: the banner's placement and visibility, and
 * the show-then-load-again cycle of the three full-screen units. Each test starts the game with
 * Host.start and calls the helper. It then drains the main looper with Host.idle so queued ad
 * callbacks run, and judges the outcome by counting log lines per tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdAllMakesTest {
    @Test
    public void bannerShowsAtTheBottomUntilAdsAreBought() {
        AppActivity activity = Host.start();
        AdView banner = Host.find(activity.getWindow().getDecorView(), AdView.class);

        // After start, the banner is visible and pinned to the bottom of its RelativeLayout
        // parent.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        activity.m_AdAllMakes.fnBannerShow(false);
        assertEquals(View.GONE, banner.getVisibility());
        activity.m_AdAllMakes.fnBannerShow(true);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Once fnBuyADS(true) has run, a later request to show the banner keeps it hidden.
        activity.m_AdAllMakes.fnBuyADS(true);
        activity.m_AdAllMakes.fnBannerShow(true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void fullScreenAdsAreShownAndLoadedAgain() {
        AppActivity activity = Host.start();

        activity.m_AdAllMakes.Show_Admob_noReward();
        activity.m_AdAllMakes.Show_Admob_noReward_Resume();
        activity.m_AdAllMakes.Show_Admob_Reward();
        Host.idle();

        assertTrue(Host.logs("admob").containsAll(Arrays.asList("The ad was shown.", "The ad was dismissed.",
                "The ad was shown Resume.", "The ad was dismissed Resume.", "The user earned the reward.")));
        // The reward reaches the game exactly once, as reward type 3.
        assertEquals(1, Host.count("Game", "AdAllMakes.RewardTypeCall 3"));
        // Two loads per unit: one at start and one after the shown ad was dismissed.
        assertEquals(2, Host.count("AdMob", "loaded YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(2, Host.count("AdMob", "loaded YOUR_ADMOB_RESUME_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(2, Host.count("AdMob", "loaded YOUR_ADMOB_REWARDED_AD_UNIT_ID"));
    }

    @Test
    public void failedLoadsShowNothingAndAreLoadedAgainOnRequest() {
        // The network is off before start, so every load made at start fails.
        Host.network(false);
        AppActivity activity = Host.start();
        activity.m_AdAllMakes.Show_Admob_Reward();
        activity.m_AdAllMakes.Show_Admob_noReward();
        Host.idle();

        // Two failed loads of the rewarded unit: the one at start, and another after
        // Show_Admob_Reward found nothing to show.
        assertEquals(2, Host.count("AdMob", "failed to load YOUR_ADMOB_REWARDED_AD_UNIT_ID"));
        assertFalse(Host.logs("AdMob").contains("show YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertFalse(Host.logs("Game").contains("AdAllMakes.RewardTypeCall 3"));

        Host.network(true);
        // With the network back, a show request with no ad ready loads the interstitial once but
        // does not show it in the same call.
        activity.m_AdAllMakes.Show_Admob_noReward();
        Host.idle();
        assertEquals(1, Host.count("AdMob", "loaded YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
        assertFalse(Host.logs("AdMob").contains("show YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));

        // fnErrorADSReLoad loads each of the three units again, and each loads exactly once.
        activity.m_AdAllMakes.fnErrorADSReLoad();
        Host.idle();
        assertEquals(1, Host.count("AdMob", "loaded YOUR_ADMOB_REWARDED_AD_UNIT_ID"));
        assertEquals(1, Host.count("AdMob", "loaded YOUR_ADMOB_RESUME_INTERSTITIAL_AD_UNIT_ID"));
        assertEquals(1, Host.count("AdMob", "loaded YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
    }
}
