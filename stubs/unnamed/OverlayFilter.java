/*
 * Stand-in for the GL filter library's effect filters: the slot of the effect chain that the
 * chosen effect fills; it records which effect that is (NONE passes the image through).
 */
package unnamed;

import android.content.Context;

public class OverlayFilter {
    public final FilterType type;

    public OverlayFilter(Context context) {
        this(FilterType.NONE);
    }

    public OverlayFilter(FilterType type) {
        this.type = type;
    }
}
