// Stand-in for the player's track output.
package com.google.android.gms.internal.ads;

import unnamed.TrackFormat;

public interface qz {
    void c(TrackFormat format);
}
