/*
 * Stand-in for the GL filter library's effect filters: the slot of the effect chain that the
 * chosen effect fills; it records which effect that is (NONE passes the image through).
 */
package unnamed;

import android.content.Context;

public class OverlayFilter {
    public final Context context;
    public final FilterType type;

    public OverlayFilter(Context context) {
        this(context, FilterType.NONE);
    }

    public OverlayFilter(Context context, FilterType type) {
        this.context = context;
        this.type = type;
    }
}
