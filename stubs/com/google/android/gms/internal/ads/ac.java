// Stand-in for the ad SDK's remote mediation callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ac {
    void x(com.google.android.gms.ads.a error) throws RemoteException;
}
