// Stand-in for the ad SDK's ad listener: told when a load fails.
package unnamed;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener {

    public void onAdFailed(LoadAdError error) {
    }
}
