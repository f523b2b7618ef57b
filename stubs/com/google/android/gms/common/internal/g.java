// Stand-in for the SDK's precondition helper: the main-thread check.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class g {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
