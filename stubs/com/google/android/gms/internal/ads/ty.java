// Stand-in for the player's event table by event flag.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import unnamed.EventInfo;

public class ty {
    public final SparseArray<EventInfo> m = new SparseArray<>();
}
