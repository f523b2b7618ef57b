// Stand-in for the ad SDK's engine event.
package com.google.android.gms.internal.ads;

public class a8 {
}
