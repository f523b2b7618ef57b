// Stand-in for the player's playback error.
package com.google.android.gms.internal.ads;

public class zzio extends Exception {
}
