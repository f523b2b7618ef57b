/*
 * Registers a global-layout listener with the view tree observer of an activity's decor view and,
 * through LayoutHelper, with a given root view. detach later unregisters it from the decor view.
 * The attached flag makes attach register only once until detach clears it. detach acts only when
 * an activity is set and attach has run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutWatcher {
    public boolean attached;
    public boolean enabled;
    public boolean paused;
    public Activity activity;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutWatcher(Activity currentActivity, View rootView, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = currentActivity;
        this.view = rootView;
        this.listener = layoutListener;
    }

    /**
     * Returns null when the activity has no window or the window has no decor view, so callers
     * must check before registering.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity currentActivity) {
        Window window = currentActivity.getWindow();
        if (window == null) {
            return null;
        } else {
            View decorView = window.getDecorView();
            return decorView == null ? null : decorView.getViewTreeObserver();
        }
    }

    public final void attach() {
        if (!this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = this.listener;
            Activity currentActivity = this.activity;
            // A null activity skips the decor-view registration, but the root view registration
            // still happens and the watcher is still marked attached.
            if (currentActivity != null) {
                ViewTreeObserver viewTreeObserver = getViewTreeObserver(currentActivity);
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                }
            }
            LayoutHelper.addGlobalLayoutListener(this.view, this.listener);
            this.attached = true;
        }
    }

    public final void detach() {
        Activity currentActivity = this.activity;
        // With no activity, detach returns at once, so attached stays true and a later attach does
        // nothing.
        if (currentActivity == null) {
            return;
        }
        if (this.attached) {
            ViewTreeObserver.OnGlobalLayoutListener layoutListener = this.listener;
            ViewTreeObserver viewTreeObserver = getViewTreeObserver(currentActivity);
            if (viewTreeObserver != null) {
                // Only the decor-view registration is removed here; the registration made through
                // LayoutHelper on the root view is left in place by this method.
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
            }

            this.attached = false;
        }
    }
}
