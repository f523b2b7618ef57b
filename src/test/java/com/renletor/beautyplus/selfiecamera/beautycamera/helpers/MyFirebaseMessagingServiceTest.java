/*
 * Delivers Firebase Cloud Messaging intents to AdsManager.MyFirebaseMessagingService and checks
 * two outcomes. Data messages enqueue AdsManager.MyWorker through WorkScheduler and run it.
 * Notification messages post one notification that opens LauncherActivity. Each delivery builds
 * and starts the service with an Intent, then waits on the scheduler's task executor so that
 * enqueued work is stored before the WorkSpec table is read.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.renletor.beautyplus.selfiecamera.beautycamera.activity.LauncherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Delivers a message Intent to the declared service, then waits for the serial work thread. */
    private static void deliver(String... extras) throws InterruptedException {
        Bundle bundle = new Bundle();
        // The arguments are alternating key and value strings.
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        // com.google.firebase.MESSAGING_EVENT is the action the messaging service receives for
        // incoming messages.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(bundle);
        Robolectric.buildService(AdsManager.MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        CountDownLatch idle = new CountDownLatch(1);
        // Tasks on this executor run in order, so when the latch task runs, the work from the
        // message has been handled; the wait is bounded at ten seconds.
        WorkScheduler.getInstance(RuntimeEnvironment.getApplication()).taskExecutor.execute(idle::countDown);
        assertTrue(idle.await(10, SECONDS));
    }

    /** Worker class and state of each stored work spec. */
    private static List<String> workSpecs() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = WorkScheduler.getInstance(RuntimeEnvironment.getApplication()).database.openHelper
                .getWritableDatabase().rawQuery("SELECT worker_class_name, state FROM WorkSpec", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        return rows;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessageRunsWorkerOnceAndControlKeysAloneRunNothing() throws Exception {
        // The message holds only routing and control keys (sender, message id, gcm.* flags,
        // message_type, collapse_key), so it carries no data and nothing is enqueued.
        deliver("from", "1234", "google.message_id", "m1", "gcm.n.e", "1", "message_type", "gcm", "collapse_key", "k");
        assertEquals(List.of(), workSpecs());

        // The offer key makes this a data message: one worker runs to SUCCEEDED and no
        // notification is posted.
        deliver("offer", "50", "from", "1234", "google.message_id", "m2");
        assertEquals(List.of(AdsManager.MyWorker.class.getName() + " SUCCEEDED"), workSpecs());
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void notificationMessagePostsOneNotificationThatOpensLauncher() throws Exception {
        // Two notification messages are sent in a row. Both use a null tag and id 0, so only the
        // second body remains.
        deliver("gcm.notification.body", "First");
        String body = "Sale today: every filter, frame and font in the editor is free until midnight, so try them all";
        deliver("gcm.notification.body", body);

        Notification notification = shadowOf(notificationManager()).getNotification(null, 0);
        assertEquals(1, shadowOf(notificationManager()).size());
        // The channel id is set on the notification, and the channel itself is registered with the
        // manager.
        assertEquals("appNotificationChannel", notification.getChannelId());
        assertEquals("appNotificationChannel", notificationManager().getNotificationChannel("appNotificationChannel").getId());
        // The body serves as both the title and the text.
        assertEquals(body, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(body, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Rebuilt as the system does it, the notification keeps the big-text style and the whole body.
        Notification rebuilt = Notification.Builder.recoverBuilder(RuntimeEnvironment.getApplication(), notification).build();
        assertEquals(Notification.BigTextStyle.class.getName(), rebuilt.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(body, rebuilt.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(2131558401, notification.getSmallIcon().getResId());
        // The when timestamp must fall within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - notification.when) < 60_000);

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        // Tapping the notification clears the existing task and starts the launcher in a new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
        // The notification part alone (gcm.* keys) is no data: no work.
        assertEquals(List.of(), workSpecs());
    }
}
