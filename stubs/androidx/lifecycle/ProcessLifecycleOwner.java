/*
 * Stand-in for the lifecycle process owner (an AAR, not served as a jar): counts the started
 * activities of the application and sends ON_START when the first one starts (the app comes to
 * the foreground) and ON_STOP when the last one stops.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    /** Adding an observer attaches the owner to the running application. */
    public final LifecycleRegistry mRegistry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach(ActivityThread.currentApplication());
            super.addObserver(observer);
        }
    };
    private Application application;
    private int startedCount;

    private void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        // A new application object means a new process: nothing is started and the observers of
        // the old one are gone.
        application = app;
        startedCount = 0;
        mRegistry.observers.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START and ON_STOP are sent; androidx also sends ON_CREATE, ON_RESUME and
        // ON_PAUSE for the process.
        if (++startedCount == 1) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP goes out at once here; androidx holds it until its 700 ms pause delay has
        // passed.
        if (startedCount > 0 && --startedCount == 0) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
