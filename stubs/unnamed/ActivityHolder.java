/*
 * Stand-in for the GL filter library's global context holder: the activity its pieces work in.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public static Activity activity;
}
