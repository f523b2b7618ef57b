// Stand-in for the ad SDK's request builder options: the test device ids.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class AdRequestOptions {
    public final Set<String> testDevices = new HashSet<>();
}
