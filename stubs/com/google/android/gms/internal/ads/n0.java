// Stand-in for the player's manifest.
package com.google.android.gms.internal.ads;

public class n0 {
}
