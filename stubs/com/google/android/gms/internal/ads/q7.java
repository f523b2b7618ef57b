// Stand-in for the ad SDK's native loader state: unit id and the listeners the builder set.
package com.google.android.gms.internal.ads;

import unnamed.AdListenerWrapper;
import unnamed.NativeAdLoadedListenerWrapper;

public class q7 {
    String adUnitId;
    NativeAdLoadedListenerWrapper loadedListener;
    AdListenerWrapper adListener;
}
