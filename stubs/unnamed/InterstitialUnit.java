// Stand-in for the ad SDK's interstitial ad: see FullScreenAd.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public class InterstitialUnit extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestParams request, InterstitialLoadCallback callback) {
        LoadAdError error = check(adUnitId);
        answer(() -> {
            if (error == null) {
                callback.onLoaded(new InterstitialUnit());
            } else {
                callback.onFailedToLoad(error);
            }
        });
    }
}
