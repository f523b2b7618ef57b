// Stand-in for the ad SDK's empty track list.
package com.google.android.gms.internal.ads;

import unnamed.ReadOnlyList;

public final class io {
    public static final ReadOnlyList<Object> n = new ReadOnlyList<>();
}
