// Stand-in for the ad SDK's logger: writes to the platform log.
package unnamed;

import android.util.Log;

public class AdsLog {

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
