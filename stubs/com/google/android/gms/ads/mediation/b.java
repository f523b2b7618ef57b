// Stand-in for the ad SDK's mediation load listener.
package com.google.android.gms.ads.mediation;

public interface b {
    void h(com.google.android.gms.ads.a error);
}
