// Stand-in for the ad SDK's load error: the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends a {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
