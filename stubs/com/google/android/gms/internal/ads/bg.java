// Stand-in for the ad SDK's JS engine: receives named messages.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface bg {
    void g(String name, Map params);
}
