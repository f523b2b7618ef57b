// Stand-in for the ad SDK's wrapped failure.
package com.google.android.gms.internal.ads;

public class zzezb extends Exception {
    public zzezb(Throwable cause) {
        super(cause);
    }
}
