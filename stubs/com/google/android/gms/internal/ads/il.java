// Stand-in for the ad SDK's request info holding the query id.
package com.google.android.gms.internal.ads;

public class il {
    public String b;
}
