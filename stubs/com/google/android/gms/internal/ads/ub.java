// Stand-in for the ad SDK's mediation adapter holder.
package com.google.android.gms.internal.ads;

public class ub {
    public Object j;
}
