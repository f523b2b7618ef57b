// Stand-in for the ad SDK's loader-builder task: makes a local native loader builder for the unit id.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.x5;

public class AdLoaderBuilderTask {
    private final String adUnitId;

    public AdLoaderBuilderTask(AdsClientFactory clientFactory, Context context, String adUnitId, cb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new x5(context, adUnitId);
    }
}
