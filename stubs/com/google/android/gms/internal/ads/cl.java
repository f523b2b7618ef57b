// Stand-in for the ad SDK's remote ad loader: accepts the calls, loads nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdRequestData;
import unnamed.ValueHolder;

public class cl {
    public final Listeners k = new Listeners();
    public Object p;

    public void d4(ValueHolder wrapper, Object options) throws RemoteException {
    }

    public void f4(AdRequestData request, qi callback, int format) throws RemoteException {
    }

    public static class Listeners {
        public final AtomicReference<Object> m = new AtomicReference<>();
    }
}
