/*
 * Stand-in for androidx.recyclerview's RecyclerView (not served as a jar): builds a view for every
 * adapter item and lays them out in one row or column, dragged to scroll, with item touch
 * listeners.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeListener;
    private float lastTouch;
    private int contentLength;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Items are built once, on this call; this Adapter has no change notifications, so
        // androidx's notify-driven rebinding has no counterpart here.
        populate();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** Nothing to tune here: every item view is built and laid out at once. */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() - getScrollX();
            float top = child.getTop() - getScrollY();
            if (x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** Builds every item view from the adapter. */
    private void populate() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private boolean vertical() {
        // Without a LinearLayoutManager the items lie in a row here, whereas androidx lays out
        // nothing without a layout manager.
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int length = 0, breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, vertical() ? widthSpec : MeasureSpec.UNSPECIFIED, 0, vertical() ? MeasureSpec.UNSPECIFIED : heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            length += vertical() ? h : w;
            breadth = Math.max(breadth, vertical() ? w : h);
        }
        contentLength = length;
        setMeasuredDimension(resolveSize(vertical() ? breadth : length, widthSpec), resolveSize(vertical() ? length : breadth, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverse;
        int at = 0;
        for (int n = 0; n < getChildCount(); n++) {
            // Reversed items are stacked from the top or left edge here; androidx anchors a
            // reversed layout at the bottom or right edge.
            View child = getChildAt(reverse ? getChildCount() - 1 - n : n);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = vertical() ? lp.leftMargin : at + lp.leftMargin;
            int top = vertical() ? at + lp.topMargin : lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            at = vertical() ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activeListener = null;
            lastTouch = position(e);
        }
        // A drag past the touch slop is taken from the items to scroll.
        return dispatchItemTouch(e) || e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(position(e) - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The down event already went to the listeners in onInterceptTouchEvent.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && !dispatchItemTouch(e) && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int range = Math.max(0, contentLength - (vertical() ? getHeight() : getWidth()));
            int from = vertical() ? getScrollY() : getScrollX();
            // Scrolling follows the finger only, clamped between 0 and range; there is no fling
            // after release, unlike androidx.
            int to = Math.max(0, Math.min(range, from + (int) (lastTouch - position(e))));
            // Moves the view's own scroll offset; androidx keeps getScrollX and getScrollY at 0
            // and offsets the children instead.
            scrollBy(vertical() ? 0 : to - from, vertical() ? to - from : 0);
        }
        lastTouch = position(e);
        return true;
    }

    private float position(MotionEvent e) {
        return vertical() ? e.getY() : e.getX();
    }

    private boolean dispatchItemTouch(MotionEvent e) {
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            return true;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }
}
