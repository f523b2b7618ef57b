// Stand-in for the ad SDK's native loader state: unit id and the listeners the builder set.
package com.google.android.gms.internal.ads;

import android.content.Context;

import unnamed.AdListenerWrapper;
import unnamed.NativeAdLoadedListenerWrapper;

public class q7 {
    Context context;
    String adUnitId;
    NativeAdLoadedListenerWrapper loadedListener;
    AdListenerWrapper adListener;
}
