/*
 * Places a full-height pane over a content view and lets ViewDragHelper move it between two tops:
 * the top padding, and the top padding plus slideRange. onLayout derives slideRange from the
 * content's height and places the pane at slideOffset times slideRange. During a drag or a settle,
 * the helper moves the pane directly, and onViewPositionChanged turns the pane's top back into
 * slideOffset and the content's parallax shift. Touches reach the helper only when they start on
 * dragView. When the helper goes idle, onSettled fixes slideState and preservedOpenState and tells
 * panelListener.
 */
package com.brinora.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.PanelListener;

/**
 * A vertical sliding pane. It holds two children: the first is the content (laid out at the top at
 * its own height), the second is the pane (slideableView, as tall as this layout) drawn over it.
 * Collapsed (slide offset 0) the pane covers the content from the top; expanded (slide offset 1)
 * the pane is pushed down by the content's height, so the content shows above the pane's top part.
 * The user slides the pane by dragging dragView (the whole pane unless set), while dragEnabled.
 * While collapsed the content is shifted up by the parallax distance.
 */
public class SlidingUpPaneLayout extends ViewGroup {

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_DRAGGING = 2;

    /** Told when the pane opens, closes and is dragged. */
    public PanelListener panelListener;
    /** STATE_COLLAPSED, STATE_EXPANDED or STATE_DRAGGING; isExpanded() reads it. */
    public int slideState = STATE_COLLAPSED;
    /**
     * When false, onInterceptTouchEvent cancels any drag in progress, onTouchEvent falls back to
     * the plain ViewGroup handling, and tryCaptureView refuses the pane.
     */
    public boolean dragEnabled = true;
    /** The part of the pane that starts a drag. */
    public View dragView;
    /**
     * Set by onViewAdded from the second child. Every drag, settle and layout step is skipped
     * while it is null.
     */
    public View slideableView;
    /**
     * First visible position of the list inside the pane, kept up to date by the list's scroll
     * handling; while it is above 0 a drag inside the collapsed pane scrolls the list instead of
     * moving the pane.
     */
    public int scrollPosition;
    /**
     * scrollPosition is consulted only once this is true, so a pane without a list never blocks
     * its own drag.
     */
    public boolean scrollPositionSet;
    /** True until the first layout; before it the pane only records the wanted state. */
    public boolean firstLayout = true;
    /** Whether the pane is (to be) expanded; applied at the first layout. */
    public boolean preservedOpenState;

    private View contentView;
    private final ViewDragHelper dragHelper;
    /**
     * Fraction of slideRange the pane is pushed down: 0 is collapsed, 1 is expanded. The first
     * layout, moveTo and onViewPositionChanged write it.
     */
    private float slideOffset;
    /**
     * How many pixels the pane can travel. It is recomputed on every layout, and the clamp, the
     * drag range and the settle targets all use it.
     */
    private int slideRange;
    private int parallaxDistance;
    private Activity activity;
    /**
     * Reused by isUnder so that a touch does not allocate a new Rect.
     */
    private final Rect hitRect = new Rect();

    public SlidingUpPaneLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1.0f keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * The first child added is the content, the second the pane (later bringToFront calls change
     * the drawing order, not these roles).
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (contentView == null) {
            contentView = child;
        } else if (slideableView == null) {
            slideableView = child;
            // The whole pane is the drag handle unless dragView was set before the pane was added.
            if (dragView == null) {
                dragView = child;
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clearing the role lets the next child added take it over.
        if (child == contentView) {
            contentView = null;
        } else if (child == slideableView) {
            slideableView = null;
            if (dragView == child) {
                dragView = null;
            }
        }
    }

    /**
     * Prepares the pane for a screen: "filter" starts it expanded so the content (the filter
     * form) shows, any other mode ("search") starts it collapsed over the content. The activity's
     * soft keyboard is closed whenever the user starts dragging the pane.
     */
    public void setup(FragmentActivity activity, String mode) {
        this.activity = activity;
        // Any mode other than "filter", null included, means collapsed. Calling equalsIgnoreCase
        // on the literal makes a null mode compare as false.
        preservedOpenState = "filter".equalsIgnoreCase(mode);
        // After the first layout, the pane jumps to the new state without animation. panelListener
        // is not called.
        if (!firstLayout) {
            moveTo(preservedOpenState ? 1f : 0f);
            slideState = preservedOpenState ? STATE_EXPANDED : STATE_COLLAPSED;
        }
    }

    /**
     * How far (in pixels) the content moves up while the pane covers it.
     */
    public void setParallaxDistance(int distance) {
        parallaxDistance = distance;
        // The new layout runs onLayout, which reapplies the shift through applyParallax.
        requestLayout();
    }

    /**
     * Lays the pane out again for the current state (after its content changed) and lets the
     * listener attach touch handling to the views now in the pane.
     */
    public void updatePanel() {
        requestLayout();
        invalidate();
        if (panelListener != null) {
            panelListener.attachTouchListener();
        }
    }

    public boolean isExpanded() {
        return slideState == STATE_EXPANDED;
    }

    public void expand() {
        // Before the first layout this only records the wish. After it, the wish is recorded only
        // when an animation actually started; slideState changes when the settle ends in
        // onSettled.
        if (firstLayout || smoothSlideTo(1.0f)) {
            preservedOpenState = true;
        }
    }

    /**
     * Animates the pane to the given offset (0 collapsed, 1 expanded); false when it is already
     * there or cannot move.
     */
    public boolean smoothSlideTo(float offset) {
        if (slideableView == null) {
            return false;
        }
        // Example: with no top padding and slideRange 600, offset 1 gives a target top of 600 and
        // offset 0 a target top of 0.
        int top = getPaddingTop() + (int) (offset * slideRange);
        // Returns true only when the pane still has to move. The posted invalidation makes
        // computeScroll run on the next frame.
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), top)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // Each step moves the pane and calls onViewPositionChanged. Once the target is reached
        // this returns false and the helper's idle state leads to onSettled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (contentView != null && contentView.getVisibility() != GONE) {
            // A match-parent or wrap-content content view is capped at the inner height. A fixed
            // height is used exactly as given.
            int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST),
                    0, contentView.getLayoutParams().height);
            contentView.measure(childWidthSpec, heightSpec);
        }
        if (slideableView != null && slideableView.getVisibility() != GONE) {
            // The pane always gets the full inner height, so when collapsed it covers everything
            // below the top padding.
            slideableView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int contentHeight = contentView != null && contentView.getVisibility() != GONE ? contentView.getMeasuredHeight() : 0;
        // Expanded, the pane still shows its drag handle when that is a part of the pane.
        int handle = dragView != null && dragView != slideableView ? dragView.getHeight() : 0;
        // Example: inner height 1000, content 600 and an 80 px handle give min(600, 920) = 600. A
        // 980 px content would give 920, leaving the handle on screen when expanded.
        slideRange = Math.max(0, Math.min(contentHeight, innerHeight - handle));
        // The state recorded by setup or expand before the first layout is applied here, once.
        if (firstLayout) {
            slideOffset = preservedOpenState ? 1f : 0f;
            slideState = preservedOpenState ? STATE_EXPANDED : STATE_COLLAPSED;
            firstLayout = false;
        }
        if (contentView != null) {
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top + contentView.getMeasuredHeight());
        }
        if (slideableView != null) {
            // With slideRange 600 and slideOffset 0.5, the pane's top is 300 px below the top
            // padding.
            int paneTop = top + (int) (slideOffset * slideRange);
            slideableView.layout(left, paneTop, left + slideableView.getMeasuredWidth(), paneTop + slideableView.getMeasuredHeight());
        }
        // Example: with a parallax distance of 100, the content is shifted up 100 px at offset 0,
        // 50 px at 0.5 and not at all at 1.
        applyParallax();
    }

    /**
     * Moves the pane without animation. slideState is not touched and panelListener is not called.
     */
    private void moveTo(float offset) {
        slideOffset = offset;
        requestLayout();
    }

    private void applyParallax() {
        if (contentView != null) {
            contentView.setTranslationY(-(1f - slideOffset) * parallaxDistance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dragEnabled || slideableView == null) {
            dragHelper.cancel();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A list in the collapsed pane that is scrolled away from its top keeps the gesture.
            if (slideOffset == 0f && scrollPositionSet && scrollPosition > 0) {
                return false;
            }
            // A down outside the handle is left to the children, and so is the rest of that
            // gesture.
            if (!isUnder(dragView, ev)) {
                return false;
            }
        }
        // The helper starts intercepting only after the finger passes the touch slop on the pane,
        // so taps still reach the pane's children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled || slideableView == null) {
            return super.onTouchEvent(ev);
        }
        // Returning false for such a down means the later events of that gesture are not sent
        // here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isUnder(dragView, ev)) {
            return false;
        }
        // Returning true keeps the move and up events of the gesture coming to the helper.
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /**
     * Compares in screen coordinates because dragView may sit deep inside the pane, while the
     * event's coordinates are relative to this layout. Example: this layout at screen y 200 and a
     * touch at y 50 give y 250, which is tested against the handle's screen rectangle.
     */
    private boolean isUnder(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        int[] own = new int[2];
        view.getLocationOnScreen(location);
        getLocationOnScreen(own);
        int x = own[0] + (int) ev.getX();
        int y = own[1] + (int) ev.getY();
        hitRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return hitRect.contains(x, y);
    }

    private void hideKeyboard() {
        // Without a focused view there is no window token to pass to the input method manager.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Positions strictly between 0 and 1 change nothing here, so slideState keeps its last value.
     */
    private void onSettled() {
        if (slideOffset >= 1f) {
            slideState = STATE_EXPANDED;
            preservedOpenState = true;
            if (panelListener != null) {
                panelListener.onPanelOpened();
            }
        } else if (slideOffset <= 0f) {
            slideState = STATE_COLLAPSED;
            preservedOpenState = false;
            if (panelListener != null) {
                panelListener.onSearchPanelClosed();
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean userDrag;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the pane is captured. A drag that the helper finds on the content view is not
            // taken.
            return dragEnabled && child == slideableView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int min = getPaddingTop();
            // Keeps the top between the top padding and that plus slideRange: with no padding and
            // a range of 600, a top of 700 becomes 600 and -20 becomes 0.
            return Math.max(min, Math.min(min + slideRange, top));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left locks the pane horizontally.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Example: a top of 300 with no padding and a range of 600 gives 0.5. A zero range
            // pins the offset at 0 instead of dividing by zero.
            slideOffset = slideRange == 0 ? 0f : (float) (top - getPaddingTop()) / slideRange;
            applyParallax();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A downward fling expands and an upward fling collapses. With no velocity the pane
            // opens only past halfway, so 0.6 opens and 0.5 closes.
            boolean open = yvel > 0 || (yvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), getPaddingTop() + (open ? slideRange : 0));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // The helper reports DRAGGING only for a finger drag. smoothSlideTo goes through
            // SETTLING, so userDrag stays false for programmatic slides.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                userDrag = true;
                slideState = STATE_DRAGGING;
                hideKeyboard();
                if (panelListener != null) {
                    panelListener.onSearchStarted();
                }
            } else if (state == ViewDragHelper.STATE_IDLE) {
                // Runs on every return to idle, including the end of a programmatic slide.
                // onSearchFinished follows only a drag the user started.
                onSettled();
                if (userDrag) {
                    userDrag = false;
                    if (panelListener != null) {
                        panelListener.onSearchFinished();
                    }
                }
            }
        }
    }
}
