/*
 * Stand-in for the push-messaging library's remote message: the delivered extras, the data map the
 * app fills from them, and the notification part.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class PushMessage {
    /** Extra that holds the notification body; its presence makes the message a notification. */
    public static final String KEY_NOTIFICATION_BODY = "gcm.notification.body";

    public final Bundle bundle;
    /** Null until the receiver fills it from the bundle. */
    public Map<String, String> data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns the notification part, or null when the message carries none.
     */
    public Notification getNotification() {
        return bundle.containsKey(KEY_NOTIFICATION_BODY) ? new Notification(bundle.getString(KEY_NOTIFICATION_BODY)) : null;
    }

    public static class Notification {
        public final String body;

        public Notification(String body) {
            this.body = body;
        }
    }
}
