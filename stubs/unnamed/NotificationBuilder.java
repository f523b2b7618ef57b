/*
 * Stand-in for the compat library's notification builder: collects the fields the app sets and
 * builds a platform Notification on the given channel.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationBuilder {
    /** Its when and icon are written directly and copied by build(). */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;
    private final Notification.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /**
     * These setters return nothing here, unlike NotificationCompat.Builder, whose setters return
     * the builder so calls can be chained.
     */
    public void setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
    }

    public void setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
    }

    public void setContentText(CharSequence text) {
        builder.setContentText(text);
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void setSound(Uri sound) {
        builder.setSound(sound);
    }

    public void setStyle(ExpandedTextStyle style) {
        builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
    }

    public Notification build() {
        return builder.setWhen(notification.when).setSmallIcon(notification.icon)
                .setContentIntent(contentIntent).setPriority(priority).build();
    }
}
