// Stand-in for the ad SDK's engine event callback.
package com.google.android.gms.internal.ads;

public interface d8 {
    void t3(a8 event);
}
