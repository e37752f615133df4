/*
 * RecyclerView asks getItemOffsets about each child, and the fixed space is returned as insets on
 * that child.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (in pixels) below every item of a list, and above its first item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view never gets the top gap. Example: with space 8, the first row gets 8 above and 8
        // below, and every other row gets 8 below only.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
