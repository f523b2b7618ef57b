// Stand-in for the ad SDK's ad error: code, message and domain.
package com.google.android.gms.ads;

public class a {
    public int a;
    public String b;
    public String c;

    public a(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    // The error in the form handed to remote listeners (the stand-in passes itself).
    public a a() {
        return this;
    }
}
