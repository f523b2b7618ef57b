/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager (not served as a jar): holds the
 * orientation and order in which RecyclerView lays out its items.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    int orientation;
    final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    /**
     * Takes any int here; androidx throws IllegalArgumentException for values other than
     * HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
