// Stand-in for the ad SDK's provided component.
package com.google.android.gms.internal.ads;

public class e0 {
}
