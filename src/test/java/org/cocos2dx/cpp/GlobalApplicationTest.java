/*
 * Checks that the manifest's application class starts Adjust once with its token and six
 * listeners, forwards activity resume and pause to it, and reports session success or failure
 * according to the network state.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // Runs a full create, start and resume, then a pause, so both forwarded lifecycle calls
        // appear.
        Robolectric.buildActivity(AppActivity.class).setup().pause();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalApplication);
        // Exactly three Adjust lines, in this order, with all six listeners set.
        assertEquals(Arrays.asList(
                "onCreate appToken=YOUR_ADJUST_APP_TOKEN environment=production logLevel=WARN listeners=true,true,true,true,true,true",
                "onResume", "onPause"), Host.logs("Adjust"));
        assertTrue(Host.logs("example").contains("### adjust onFinishedSessionTrackingSucceeded Session success callback called!"));
        assertTrue(Host.logs("example").contains("### adjust onAttributionChanged Attribution callback called!"));
    }

    @Test
    public void sessionFailsWithoutNetwork() {
        // With no active network, the session callback reports failure and the success line never
        // appears.
        Host.network(false);

        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(Host.logs("example").contains("### adjust onFinishedSessionTrackingFailed Session failure callback called!"));
        assertFalse(Host.logs("example").contains("### adjust onFinishedSessionTrackingSucceeded Session success callback called!"));
    }
}
