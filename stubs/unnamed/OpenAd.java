// Stand-in for the ad SDK's app-open ad: see FullScreenAd.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

public class OpenAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequestParams request, int orientation, LoadCallback callback) {
        answer(adUnitId, () -> callback.onLoaded(new OpenAd()), callback::onFailedToLoad);
    }

    public abstract static class LoadCallback {

        public abstract void onLoaded(Object ad);

        public abstract void onFailedToLoad(LoadAdError error);
    }
}
