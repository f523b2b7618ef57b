// Stand-in for the ad SDK's native loader builder: collects the listeners, then builds the loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import unnamed.AdListenerWrapper;
import unnamed.NativeAdLoadedListenerWrapper;
import unnamed.NativeAdOptionsParcel;

public class x5 {
    private final q7 state = new q7();

    public x5(Context context, String adUnitId) {
        state.adUnitId = adUnitId;
    }

    public void Z0(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        state.loadedListener = listener;
    }

    public void i1(AdListenerWrapper listener) throws RemoteException {
        state.adListener = listener;
    }

    /**
     * Ignores the options, unlike the ad SDK's builder, which applies them to loads.
     */
    public void H1(NativeAdOptionsParcel options) throws RemoteException {
    }

    public p7 b() throws RemoteException {
        return new p7(state);
    }
}
