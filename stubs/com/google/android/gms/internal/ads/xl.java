// Stand-in for the ad SDK's player event delivery.
package com.google.android.gms.internal.ads;

import unnamed.EventFlags;

public interface xl {
    void e(Object listener, EventFlags flags);
}
