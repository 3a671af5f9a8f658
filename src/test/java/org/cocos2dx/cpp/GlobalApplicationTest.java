package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {
    @Test
    public void startsAdjustAndForwardsTheActivityLifecycle() {
        Robolectric.buildActivity(AppActivity.class).setup().pause();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        assertEquals(Arrays.asList(
                "onCreate appToken=YOUR_ADJUST_APP_TOKEN environment=production logLevel=WARN listeners=true,true,true,true,true,true",
                "onResume", "onPause"), Logs.of("Adjust"));
        assertTrue(Logs.of("example").contains("### adjust onFinishedSessionTrackingSucceeded Session success callback called!"));
        assertTrue(Logs.of("example").contains("### adjust onAttributionChanged Attribution callback called!"));
    }

    @Test
    public void sessionFailsWithoutNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(Logs.of("example").contains("### adjust onFinishedSessionTrackingFailed Session failure callback called!"));
        assertTrue(!Logs.of("example").contains("### adjust onFinishedSessionTrackingSucceeded Session success callback called!"));
    }
}
