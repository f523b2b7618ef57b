// Stand-in for the ad SDK's error target.
package com.google.android.gms.internal.ads;

public class zl {
}
