// Stand-in for the ad SDK's web view host with its JS bridge.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class wh {
    public final Bridge b;

    public wh(Bridge bridge) {
        this.b = bridge;
    }

    public interface Bridge {
        void d(String name, Map params);
    }
}
