// Stand-in for the ad SDK's remote object that describes itself.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface v6 {
    String b() throws RemoteException;
}
