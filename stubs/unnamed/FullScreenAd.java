/*
 * Stand-in for the ad SDK's full-screen ad: loads answer on the main looper, and show() reports
 * "shown" and at once "dismissed" to the content callback. The native loader answers the same way.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class FullScreenAd {

    private AdContentCallback contentCallback;

    public void setContentCallback(AdContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShowed();
            contentCallback.onDismissed();
        }
    }

    /** Unit ids have the service's form "ca-app-pub-..."; anything else is not served. */
    public static LoadAdError check(String adUnitId) {
        if (adUnitId != null && adUnitId.startsWith("ca-app-pub-")) {
            return null;
        }
        return new LoadAdError(1, "Invalid ad unit id: " + adUnitId, "com.google.android.gms.ads");
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
