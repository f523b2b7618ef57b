// Stand-in for the lifecycle library's default observer type: a plain LifecycleObserver.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface AppLifecycleObserver extends LifecycleObserver {
}
