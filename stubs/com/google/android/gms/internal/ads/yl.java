// Stand-in for the ad SDK's error source: target and label.
package com.google.android.gms.internal.ads;

public class yl {
    public Object j;
    public String k;
}
