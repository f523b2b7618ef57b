/*
 * Stand-in for the background-work library's foreground service and its start intent (shrunk
 * name a): the service shows the work's notification as a foreground service.
 */
package androidx.work.impl.foreground;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ForegroundDetails;

public class a extends Service {
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";

    /**
     * Returns the intent that starts this service in the foreground for the given work.
     */
    public static Intent b(Context context, String workSpecId, ForegroundDetails details) {
        return new Intent(context, a.class)
                .putExtra(KEY_WORKSPEC_ID, workSpecId)
                .putExtra(KEY_NOTIFICATION_ID, details.notificationId)
                .putExtra(KEY_NOTIFICATION, details.notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(intent.getIntExtra(KEY_NOTIFICATION_ID, 0), (Notification) intent.getParcelableExtra(KEY_NOTIFICATION));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
