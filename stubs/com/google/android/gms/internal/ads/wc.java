// Stand-in for the ad SDK's session setting.
package com.google.android.gms.internal.ads;

public class wc {
}
