// Stand-in for the ad SDK's app-open ad: see FullScreenAd.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public class OpenAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestParams request, int orientation, LoadCallback callback) {
        LoadAdError error = check(adUnitId);
        answer(() -> {
            if (error == null) {
                callback.onLoaded(new OpenAd());
            } else {
                callback.onFailedToLoad(error);
            }
        });
    }

    public abstract static class LoadCallback {

        public abstract void onLoaded(Object ad);

        public abstract void onFailedToLoad(LoadAdError error);
    }
}
