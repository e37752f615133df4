package com.brinora.ui.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import loopview.ValueChangeListener;

/**
 * Wheel picker used by the date and time popups: shows a few rows of a text list with the chosen
 * row in the middle between two lines. Dragging or flinging scrolls the rows; when the wheel
 * stops, the nearest row snaps to the middle and the listener gets its index if it changed.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 5;
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SNAP = 2;

    private List<String> dataList = new ArrayList<>();
    private ValueChangeListener listener;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int itemHeight;
    /** Scroll distance from the first row, in pixels; row i is in the middle at i * itemHeight. */
    private int totalY;
    private int selectedIndex;
    private int motion = IDLE;
    private OverScroller scroller;
    private GestureDetector gestureDetector;

    public LoopView(Context context) {
        super(context);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#313131"));
        otherPaint.setTextSize(textSize);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.parseColor("#A0A0A0"));
        linePaint.setColor(Color.parseColor("#D0D0D0"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                motion = IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalY = clamp(totalY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                motion = FLING;
                scroller.fling(0, totalY, 0, (int) -velocityY, 0, 0, 0, maxY());
                ViewCompat.postInvalidateOnAnimation(LoopView.this);
                return true;
            }
        });
    }

    public void setLoopListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a new list, keeping the current row when the list is still long enough and the last
     * row otherwise.
     */
    public void setDataList(List<String> list) {
        dataList = list;
        scroller.forceFinished(true);
        motion = IDLE;
        selectedIndex = Math.max(0, Math.min(selectedIndex, dataList.size() - 1));
        totalY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to the given row at once, without telling the listener.
     */
    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        motion = IDLE;
        selectedIndex = position;
        totalY = clamp(position * itemHeight);
        invalidate();
    }

    private int maxY() {
        return Math.max(0, (dataList.size() - 1) * itemHeight);
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(maxY(), y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : dataList) {
            widest = Math.max(widest, selectedPaint.measureText(String.valueOf(item)));
        }
        int width = (int) widest + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int middle = Math.round((float) totalY / itemHeight);
        for (int i = middle - VISIBLE_ROWS / 2 - 1; i <= middle + VISIBLE_ROWS / 2 + 1; i++) {
            if (i < 0 || i >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - totalY;
            Paint paint = Math.abs(y - centerY) < half ? selectedPaint : otherPaint;
            canvas.drawText(String.valueOf(dataList.get(i)), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && motion != FLING) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (motion == IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            totalY = clamp(scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        if (motion == FLING) {
            snap();
        } else {
            motion = IDLE;
            settle();
        }
    }

    /**
     * Scrolls the nearest row into the middle, then settles on it.
     */
    private void snap() {
        int target = clamp(Math.round((float) totalY / itemHeight) * itemHeight);
        if (target == totalY) {
            motion = IDLE;
            settle();
            return;
        }
        motion = SNAP;
        scroller.startScroll(0, totalY, 0, target - totalY, 200);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void settle() {
        invalidate();
        if (dataList.isEmpty()) {
            return;
        }
        int index = totalY / itemHeight;
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
