// Stand-in for the ad SDK's interstitial load callback.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialLoadCallback {

    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadAdError error);
}
