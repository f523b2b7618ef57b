// Stand-in for the ad SDK's mediation adapter wrapper around an interstitial adapter.
package com.google.android.gms.internal.ads;

import unnamed.DynamicWrapper;

public class ll {
    public final Adapter a;

    public ll(Adapter adapter) {
        this.a = adapter;
    }

    // Stand-in: immersive mode is not modelled.
    public void b(boolean immersive) {
    }

    public interface Adapter {
        void f() throws Exception;

        void j1(DynamicWrapper context) throws Exception;
    }
}
