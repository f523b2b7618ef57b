/*
 * Stand-in for the ad SDK's full-screen ad: loads answer on the main looper, and show() reports
 * "shown" and at once "dismissed" to the content callback. The native loader answers the same way.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class FullScreenAd {

    private AdContentCallback contentCallback;

    public void setContentCallback(AdContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShowed();
            // Dismissal is reported at once here, unlike the ad SDK, which reports it only when
            // the user closes the shown ad.
            contentCallback.onDismissed();
        }
    }

    /**
     * Posts the load's answer to the main looper: loaded for unit ids of the service's form
     * "ca-app-pub-...", failed with a LoadAdError for anything else.
     */
    public static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        Runnable answer = loaded;
        if (adUnitId == null || !adUnitId.startsWith("ca-app-pub-")) {
            LoadAdError error = new LoadAdError(1, "Invalid ad unit id: " + adUnitId, "com.google.android.gms.ads");
            answer = () -> failed.accept(error);
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
