// Stand-in for the ad SDK's ad component built from a module.
package com.google.android.gms.internal.ads;

import unnamed.AdModule;

public class yf extends e0 {
    public final e0 parent;

    public yf(Object environment, e0 parent, Object requestOptions, Object renderOptions, AdModule module, t3 listener) {
        this.parent = parent;
    }
}
