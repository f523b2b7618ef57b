// Stand-in for the ad SDK's loader component builder: its component provides a new remote loader.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.cl;

public class AdComponentBuilder {
    public Context context;
    public String adUnitId;

    public Component build() {
        return new Component(cl::new);
    }

    public static class Component {
        public final InstanceProvider loaderProvider;

        public Component(InstanceProvider loaderProvider) {
            this.loaderProvider = loaderProvider;
        }
    }
}
