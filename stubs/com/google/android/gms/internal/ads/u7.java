// Stand-in for the ad SDK's flag source.
package com.google.android.gms.internal.ads;

import unnamed.FlagConfig;

public class u7 {
    public FlagConfig.Values e;
}
