/*
 * Checks GlobalLayoutWatcher. attach registers the callback on both the activity's tree observer
 * and the view's own observer, and a second attach adds nothing. detach removes it only from the
 * activity's observer, so the view's observer still fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalLayoutWatcherTest {
    private int calls;

    @Test
    public void attachRegistersOnceAndDetachLeavesTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        ViewTreeObserver decor = GlobalLayoutWatcher.getViewTreeObserver(activity);
        GlobalLayoutWatcher watcher = new GlobalLayoutWatcher(activity, view, () -> calls++);
        watcher.attach();
        watcher.attach();
        decor.dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // One call comes from each observer, so the second attach did not register the callback
        // twice.
        assertEquals(2, calls);
        watcher.detach();
        decor.dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // After detach only the view's observer still calls, taking the count from 2 to 3.
        assertEquals(3, calls);
    }
}
