/*
 * Drives both GcmIntentService classes, directly and through the broadcast receivers, and checks
 * what each message type does. Data messages post a notification whose tap intent depends on the
 * banner, and they raise the launcher badge. Error and deleted messages post nothing. Services run
 * on their own worker looper, so handle idles that looper for onHandleIntent to finish before any
 * assert. badge_count is static and is reset before each test and each service.
 */
package com.app.icelotto.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.SparseArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uv.app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void noBadge() {
        // badge_count is static, so without this reset, counts from earlier tests would carry
        // over.
        AppConfig.badge_count = 0;
    }

    @Test
    public void dataMessagesPostNotificationsAndRaiseTheBadge() {
        for (Class<? extends IntentService> service : MainScreenTest.classes(GcmIntentService.class,
                com.app.results.lottoland.GcmIntentService.class)) {
            // Reset per service, so the count of 2 below comes from this service's two messages
            // alone.
            AppConfig.badge_count = 0;
            // A null message_type is read as a plain data message.
            handle(service, message(null, "0"));
            // getSavedIntent unwraps the PendingIntent set as the notification's tap action.
            Intent open = shadowOf(latest().contentIntent).getSavedIntent();
            assertEquals(ViewNotifActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("Draw results", open.getStringExtra("title"));
            assertEquals("2026-12-15", open.getStringExtra("date"));
            assertEquals("https://example.com/r", open.getStringExtra("link"));
            assertEquals("Numbers are in", open.getStringExtra("msg1"));
            assertEquals("Check your lines", open.getStringExtra("msg2"));
            // Banner "0" opens ViewNotifActivity with each message field passed as its own extra.
            assertEquals("0", open.getStringExtra("banner"));
            assertEquals("Draw results", latest().extras.getString(Notification.EXTRA_TITLE));

            // Banner "1" opens WebViewActivity instead, with the link as "url".
            handle(service, message(null, "1"));
            open = shadowOf(latest().contentIntent).getSavedIntent();
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            assertEquals("https://example.com/r", open.getStringExtra("url"));
            // Two data messages from zero give 2, and the last broadcast must carry the same
            // count.
            assertEquals(2, AppConfig.badge_count);
            List<Intent> sent = app.getBroadcastIntents();
            Intent badge = sent.get(sent.size() - 1);
            assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
            assertEquals(2, badge.getIntExtra("badge_count", 0));
            // The badge names the app's launch activity, the icelotto HomeActivity for both
            // services, since both run in one test app.
            assertEquals(HomeActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
        }
    }

    @Test
    public void errorAndDeletedMessagesReachBothServicesPostNothingAndReleaseTheWakeLock() throws Exception {
        // Both receivers answer the same action, so one broadcast must start both services.
        Set<String> services = new HashSet<>(Arrays.asList(GcmIntentService.class.getName(),
                com.app.results.lottoland.GcmIntentService.class.getName()));
        for (String type : new String[]{"send_error", "deleted_messages"}) {
            // Sent as a real broadcast so that the receivers' startWakefulService path, and its
            // wake lock, is used.
            context.sendBroadcast(message(type, "0"));
            // Idling the main looper delivers the broadcast to the receivers.
            shadowOf(Looper.getMainLooper()).idle();
            Set<String> started = new HashSet<>();
            // Drains every started service intent and runs it, so each service can call
            // completeWakefulIntent.
            for (Intent intent; (intent = app.getNextStartedService()) != null; ) {
                started.add(intent.getComponent().getClassName());
                handle(Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class), intent);
            }
            assertEquals(services, started);
        }
        // The support library keeps held wake locks in this static sparse array; an empty array
        // means every started service released its lock.
        SparseArray<?> held = ReflectionHelpers.getStaticField(WakefulBroadcastReceiver.class, "sActiveWakeLocks");
        assertEquals(0, held.size());
        // Intents with an empty extras bundle are run too. Together with the error types, they
        // must leave no notification and the badge at zero.
        handle(GcmIntentService.class, new Intent().putExtras(new Bundle()));
        handle(com.app.results.lottoland.GcmIntentService.class, new Intent().putExtras(new Bundle()));
        assertEquals(0, shadowOf(notifications()).size());
        assertEquals(0, AppConfig.badge_count);
    }

    private void handle(Class<? extends IntentService> service, Intent message) {
        // startCommand with flags 0 and start id 1 queues the intent for onHandleIntent on the
        // service's worker looper.
        IntentService started = Robolectric.buildService(service, message).create().startCommand(0, 1).get();
        // mServiceLooper is IntentService's private worker looper; idling it runs the queued
        // onHandleIntent before returning.
        shadowOf((Looper) ReflectionHelpers.getField(started, "mServiceLooper")).idle();
    }

    /**
     * A null type is stored as a null extra, so getStringExtra returns null for it.
     */
    private static Intent message(String type, String banner) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", type).putExtra("title", "Draw results")
                .putExtra("date", "2026-12-15").putExtra("link", "https://example.com/r")
                .putExtra("msg1", "Numbers are in").putExtra("msg2", "Check your lines")
                .putExtra("banner", banner);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification latest() {
        // Fails early if nothing was posted. The notification is read under the icelotto service's
        // NOTIFICATION_ID, so both services must post under that id.
        assertTrue(shadowOf(notifications()).size() > 0);
        return shadowOf(notifications()).getNotification(GcmIntentService.NOTIFICATION_ID);
    }
}
