/*
 * Turns taps and long presses on list rows into callbacks that get the row's view and adapter
 * position. A GestureDetector watches every touch the RecyclerView passes to
 * onInterceptTouchEvent. The interceptor never claims the touch, so scrolling and the rows' own
 * click listeners keep working.
 */
package app.callbacks;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on the rows of a list into callbacks with the row's adapter
 * position. The touch is not consumed, so the rows' own click listeners still run.
 */
public class ResponseCallbacks implements RecyclerView.OnItemTouchListener {

    /** Receives a tap or a long press on a row. */
    public interface ResponseCallback {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ResponseCallback callback;

    public ResponseCallbacks(Context context, final RecyclerView recyclerView, final ResponseCallback callback) {
        this.callback = callback;
        // The detector is fed only from onInterceptTouchEvent, so it sees the same event stream
        // the list gets.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report true on the finger-up of a tap, which
                // is when onInterceptTouchEvent fires onClick. After a long press no tap-up is
                // reported, so a touch gives either a click or a long click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The row is looked up at the press point when the long press fires. A press
                // between rows finds no child and reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && callback != null) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row
                    // has no adapter position, for example during an adapter update.
                    callback.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false leaves the touch with the list. RecyclerView then calls only this
        // method, never onTouchEvent below.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
