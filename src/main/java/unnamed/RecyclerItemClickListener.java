/*
 * Every touch reaching the list passes through onInterceptTouchEvent, which feeds it to a
 * GestureDetector whose only override reports single tap-ups; when one lands on a row with a valid
 * adapter position, the listener is called.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a list row with the row's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child != null && gestureDetector.onTouchEvent(event)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION occurs for a row that is being removed or before a pending layout runs,
            // and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        // Returning false never claims the gesture, so scrolling and the rows' own clicks keep
        // working, and onTouchEvent is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
