// Stand-in for the ad SDK's layout helper.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class LayoutHelper {
    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
