/*
 * Both outcomes end in AdsManager.openStartScreen: a loaded ad gets a dismiss callback and is
 * shown, and a failed load opens the start screen directly. The context must be an Activity,
 * because the ad is shown on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * Shows the splash interstitial over the launcher. The start screen opens once the ad is closed,
 * or at once when none loads.
 */
public class SplashInterstitialLoadCallback extends InterstitialLoadCallback {
    public final Context context;

    public SplashInterstitialLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLoaded(Object ad) {
        InterstitialUnit interstitial = (InterstitialUnit) ad;
        // The callback is registered before show, so a dismissal cannot happen without it.
        interstitial.setContentCallback(new AdContentCallback() {
            @Override
            public void onDismissed() {
                AdsManager.openStartScreen(context);
            }
        });
        // A context that is not an Activity throws ClassCastException here.
        interstitial.show((Activity) context);
    }

    @Override
    public void onFailedToLoad(LoadAdError error) {
        AdsManager.openStartScreen(context);
    }
}
