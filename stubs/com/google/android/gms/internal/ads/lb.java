// Stand-in for the ad SDK's remote mediation listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface lb {
    void q3(com.google.android.gms.ads.a error) throws RemoteException;

    void Q3(int code, String message) throws RemoteException;

    void R(int code) throws RemoteException;
}
