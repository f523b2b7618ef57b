/*
 * Like the interstitial path, both outcomes lead to AdsManager.openStartScreen: directly on a
 * failed load, or from the dismiss callback of a loaded OpenAd. The context is cast to Activity to
 * show the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * Shows the splash app-open ad over the launcher. The start screen opens once the ad is closed,
 * or at once when none loads.
 */
public class SplashOpenAdLoadCallback extends OpenAd.LoadCallback {
    public final Context context;

    public SplashOpenAdLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLoaded(Object ad) {
        OpenAd openAd = (OpenAd) ad;
        // The callback is attached before show, so the start screen still opens when the ad is
        // closed.
        openAd.setContentCallback(new AdContentCallback() {
            @Override
            public void onDismissed() {
                AdsManager.openStartScreen(context);
            }
        });
        // A context that is not an Activity throws ClassCastException here.
        openAd.show((Activity) context);
    }

    @Override
    public void onFailedToLoad(LoadAdError error) {
        AdsManager.openStartScreen(context);
    }
}
