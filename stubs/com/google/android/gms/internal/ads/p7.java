/*
 * Stand-in for the ad SDK's native ad loader: on the main looper, a served unit id gets native ads
 * with plain asset values, any other id a LoadAdError.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import unnamed.AdRequestData;
import unnamed.FullScreenAd;
import unnamed.RemoteNativeAd;

public class p7 {
    private final q7 state;

    public p7(q7 state) {
        this.state = state;
    }

    public void v0(AdRequestData request, int count) throws RemoteException {
        FullScreenAd.answer(state.adUnitId, () -> {
            for (int i = 0; i < count && state.loadedListener != null; i++) {
                state.loadedListener.listener.onNativeAdLoaded(new RemoteNativeAd(
                        new RemoteNativeAd.Assets("Sample ad", "An ad from the stand-in service", "Open",
                                "Free", "Store", "Advertiser", new ColorDrawable(0xFF3F51B5)),
                        new RemoteNativeAd.Image(new ColorDrawable(0xFFFF9800)), 4.5));
            }
        }, error -> {
            if (state.adListener != null) {
                state.adListener.listener.onAdFailed(error);
            }
        });
    }
}
