/*
 * Stand-in for the compat library's big-text notification style: the platform BigTextStyle.
 */
package unnamed;

import android.app.Notification;

public class ExpandedTextStyle extends Notification.BigTextStyle {
}
