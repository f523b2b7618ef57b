// Stand-in for the ad SDK's empty list constant.
package com.google.android.gms.internal.ads;

import unnamed.ReadOnlyList;

public final class yn {
    public static final ReadOnlyList<Object> k = new ReadOnlyList<>();
}
