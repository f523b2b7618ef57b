/*
 * Stand-in for the background-work library's foreground info: the notification and its id.
 */
package unnamed;

import android.app.Notification;

public class ForegroundDetails {
    public final int notificationId;
    public final Notification notification;

    public ForegroundDetails(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
