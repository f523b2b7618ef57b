// Stand-in for the ad SDK's player event listener.
package unnamed;

import android.util.SparseArray;

public interface PlaybackListener {
    void onEvents(EventSource state, SparseArray<EventInfo> events);
}
