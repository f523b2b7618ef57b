// Stand-in for the ad SDK's interstitial ad: see FullScreenAd.
package unnamed;

import android.content.Context;

public class InterstitialUnit extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestParams request, InterstitialLoadCallback callback) {
        answer(adUnitId, () -> callback.onLoaded(new InterstitialUnit()), callback::onFailedToLoad);
    }
}
