/*
 * Measures and places children in two passes that walk them in the same order with the same wrap
 * rule, so onLayout puts each child where onMeasure counted it. GONE children are skipped in both
 * passes. The gaps are read from each child's params on every pass. The params overrides make sure
 * that added children hold FlowLayout.LayoutParams.
 */
package com.brinora.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right at their own size and wraps to a new line when the next one
 * does not fit. The gaps after a child come from its FlowLayout.LayoutParams (0 for other params).
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // maxWidth is the room inside the padding. Under an UNSPECIFIED width its size is no real
        // limit, so wraps is false and everything stays on one line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean wraps = widthMode != MeasureSpec.UNSPECIFIED;
        // Children take their natural size, capped at the line width; match_parent is not
        // stretched.
        int childWidthSpec = wraps ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Height is never limited, so each child reports its own full height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int hSpacing = horizontalSpacing(child);
            int vSpacing = verticalSpacing(child);
            // x > 0 keeps the first child of a line on that line even when it alone is too wide,
            // so no line is ever left empty. Example with no gaps: with maxWidth 100 and children
            // of 60 and 50, 60 + 50 > 100, so the second child starts a new line.
            if (wraps && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // widest leaves out the gap after the current child, so a trailing gap never widens
            // the layout by itself.
            widest = Math.max(widest, x + w);
            x += w + hSpacing;
            // A line is as tall as its tallest child plus that child's vertical gap, so the last
            // line's gap counts toward the height too.
            lineHeight = Math.max(lineHeight, h + vSpacing);
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the wanted size to the parent's spec: EXACTLY takes the spec size, and
        // AT_MOST takes the smaller of the two.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the line width from the final bounds and has no wraps flag, so layout wraps
        // by these bounds even when measure did not wrap.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + horizontalSpacing(child);
            lineHeight = Math.max(lineHeight, h + verticalSpacing(child));
        }
    }

    private static int horizontalSpacing(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).horizontalSpacing : 0;
    }

    private static int verticalSpacing(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).verticalSpacing : 0;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes the parent convert them through generateLayoutParams(p)
        // when a child is added, which gives both gaps 0.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Child params with the gap to leave after the child on its line (horizontalSpacing) and
     * below its line (verticalSpacing), in pixels.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int horizontalSpacing;
        public int verticalSpacing;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Reads only width and height from the attributes, so both gaps start at 0.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Copies the gaps only from another FlowLayout.LayoutParams; any other source keeps
            // its width and height and gets gaps of 0.
            if (source instanceof LayoutParams) {
                horizontalSpacing = ((LayoutParams) source).horizontalSpacing;
                verticalSpacing = ((LayoutParams) source).verticalSpacing;
            }
        }
    }
}
