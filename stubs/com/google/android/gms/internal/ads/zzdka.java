// Stand-in for the ad SDK's wrapped failure.
package com.google.android.gms.internal.ads;

public class zzdka extends Exception {
    public zzdka(Throwable cause) {
        super(cause);
    }
}
