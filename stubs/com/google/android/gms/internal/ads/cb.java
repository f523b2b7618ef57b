// Stand-in for the ad SDK's mediation adapter creator: the stand-in loads without adapters.
package com.google.android.gms.internal.ads;

public class cb {
}
