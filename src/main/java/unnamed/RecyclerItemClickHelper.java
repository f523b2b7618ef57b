/*
 * Every touch on the RecyclerView passes through onInterceptTouchEvent. It finds the child under
 * the finger and feeds the event to a GestureDetector that reports only single taps. On a tap it
 * calls the OnItemClickListener with that child and its adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a list item with the item's view and adapter position.
 */
public class RecyclerItemClickHelper implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickHelper(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only onSingleTapUp returns true, so the detector reports true just on the
                // ACTION_UP of a tap. Downs, scrolls and flings return false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a child lies under the touch, so it never sees a tap in
        // empty space.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter is changing, and
            // it is passed on unchanged.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Never keeps the gesture, so the list still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
