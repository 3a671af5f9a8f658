/*
 * Checks the Flurry and ByteBrew helpers and the local-notification path through the started
 * activity. The analytics checks read each helper's log lines. The notification check lets the
 * shadow alarm manager fire alarms as the looper's clock moves, then inspects the shadow
 * notification manager.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndNotificationTest {
    @Test
    public void flurryLogsEventsWithoutEmptyPairs() {
        AppActivity activity = Host.start();
        // Pairs whose key is "Empty" are dropped, so only the stage and mode pairs go into the
        // event.
        activity.m_MyFlurry.fnSendLog("stage_clear", "stage", "12", "mode", "hexa", "Empty", "x");
        // An event named "Empty" is not logged at all, which is why exactly two logEvent lines
        // follow the start line.
        activity.m_MyFlurry.fnSendLog("Empty", "stage", "12", "Empty", "Empty", "Empty", "Empty");
        // An int value of 0 is still logged, as count=0.
        activity.m_MyFlurry.fnSendLogInt("hint_used", "count", 0);

        // The first Flurry line is the start call made during activity creation; only its prefix
        // is checked.
        assertTrue(Host.logs("Flurry").get(0).startsWith("start YOUR_FLURRY_API_KEY "));
        assertEquals(Arrays.asList("logEvent stage_clear {mode=hexa, stage=12}", "logEvent hint_used {count=0}"),
                Host.logs("Flurry").subList(1, 3));
    }

    @Test
    public void byteBrewReceivesCustomEvents() {
        AppActivity activity = Host.start();
        activity.m_MyByteBrew.fnCustomEvent("level_start", "level=3");

        assertTrue(Host.logs("ByteBrew").containsAll(
                Arrays.asList("start YOUR_BYTEBREW_GAME_ID android", "customEvent level_start level=3")));
    }

    @Test
    public void scheduledNotificationIsPostedAndOpensTheGame() throws Exception {
        // Alarms fire on their own once the looper's clock passes their time, so the idleFor calls
        // below deliver the broadcast.
        ShadowAlarmManager.setAutoSchedule(true);
        AppActivity activity = Host.start();
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        activity.fnLocalNotification(7, "Come back", "A new puzzle is waiting", 60);
        // The delay is 60 seconds, so nothing is posted after 59 seconds and the 60th second posts
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, notifications.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The notification is posted under the number passed in, 7.
        Notification posted = notifications.getNotification(7);
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new puzzle is waiting", posted.extras.getString(Notification.EXTRA_TEXT));

        // Tapping the notification starts AppActivity.
        posted.contentIntent.send();
        assertEquals(AppActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Scheduling under the same number 7 replaces the old notification rather than adding one,
        // so the count stays 1 and the title is the new one.
        activity.fnLocalNotification(7, "Daily reward", "Your coins are ready", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, notifications.size());
        assertEquals("Daily reward", notifications.getNotification(7).extras.getString(Notification.EXTRA_TITLE));
    }
}
