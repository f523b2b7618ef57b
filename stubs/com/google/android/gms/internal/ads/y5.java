// Stand-in for the ad SDK's loader-builder creator proxy over a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class y5 implements IInterface {
    public final IBinder remote;

    public y5(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
