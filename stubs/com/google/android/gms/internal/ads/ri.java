// Stand-in for the ad SDK's event listener of a remote ad loader.
package com.google.android.gms.internal.ads;

import unnamed.RemoteAdLoader;

public class ri {
    public final RemoteAdLoader loader;

    public ri(RemoteAdLoader loader) {
        this.loader = loader;
    }
}
