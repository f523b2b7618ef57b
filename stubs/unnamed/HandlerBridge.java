// Stand-in for the ad SDK's handler bridge.
package unnamed;

import android.os.Handler;

public class HandlerBridge {
    public HandlerBridge(TaggedDispatcher owner, Handler handler, StateListener listener) {
    }
}
