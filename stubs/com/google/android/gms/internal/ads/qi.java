// Stand-in for the ad SDK's load callback of a remote ad loader.
package com.google.android.gms.internal.ads;

import unnamed.RemoteAdLoader;

public class qi {
    public final RemoteAdLoader loader;

    public qi(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
