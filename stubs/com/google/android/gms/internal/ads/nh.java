// Stand-in for the ad SDK's interstitial show call.
package com.google.android.gms.internal.ads;

import android.content.Context;

import unnamed.ShowCallback;

public interface nh {
    void d(boolean z, Context context, ShowCallback callback) throws zzdka;
}
