/*
 * Stand-in for the compat library's NotificationManagerCompat: the system NotificationManager and a
 * side channel whose tasks are dropped (no side-channel listener services exist here).
 */
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class NotificationManagerCompat {
    public static final Object sLock = new Object();
    /** Created lazily under sLock by the caller. */
    public static SideChannelManager sSideChannelManager;

    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification meant for side-channel listeners. */
    public static class NotifyTask {
        final String packageName;
        final int id;
        final String tag;

        /**
         * Drops notif, which the library's NotifyTask keeps for delivery.
         */
        public NotifyTask(String packageName, int id, String tag, Notification notif) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
        }
    }

    public static class SideChannelManager {
        /** Message 0 carries a NotifyTask; with no listener to deliver to it is logged and dropped. */
        public final Handler mHandler;

        public SideChannelManager(Context context) {
            // Runs on the main looper and never binds listener services here; the library's
            // manager uses its own handler thread.
            mHandler = new Handler(Looper.getMainLooper(), msg -> {
                NotifyTask task = (NotifyTask) msg.obj;
                Log.d("NotifManCompat", "No side channel for " + task.packageName + " id " + task.id + " tag " + task.tag);
                return true;
            });
        }
    }
}
