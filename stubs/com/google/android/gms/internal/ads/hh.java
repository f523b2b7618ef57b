// Stand-in for the ad SDK's load-finished listener.
package com.google.android.gms.internal.ads;

public interface hh {
    void a(boolean z);
}
