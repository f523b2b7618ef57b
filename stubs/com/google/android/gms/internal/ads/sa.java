// Stand-in for the ad SDK's engine state: a lock and a status.
package com.google.android.gms.internal.ads;

public class sa {
    public final Object a = new Object();
    public int g;
}
