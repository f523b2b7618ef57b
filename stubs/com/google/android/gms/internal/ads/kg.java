// Stand-in for the ad SDK's component graph: hands out loader component builders.
package com.google.android.gms.internal.ads;

import unnamed.AdComponentBuilder;

public class kg {
    public AdComponentBuilder u() {
        return new AdComponentBuilder();
    }
}
