/*
 * Draws a row of small dots with one enlarged dot, and keeps redrawing it while the view is
 * attached to a window. init sets the sizes from the screen density. onMeasure and onDraw use the
 * same cell width. onAttachedToWindow starts an endlessly repeating 100 ms animation that forces a
 * redraw on every frame, while its listener moves dotPosition on at each repeat. Detaching clears
 * that animation.
 */
package com.brinora.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import com.banglamatrimony.R;

import app.listener.ProgressAnimationListener;

/**
 * Indeterminate progress drawn as a row of dotCount dots; the dot at dotPosition is drawn larger,
 * and ProgressAnimationListener moves it one step along on every repeat of the animation.
 */
public class HorizontalDottedProgress extends View {

    /**
     * Both onMeasure and onDraw read this. If it changes after measuring, the width only follows
     * after a new layout pass.
     */
    public int dotCount = 5;
    /**
     * Index of the enlarged dot. Any value outside 0..dotCount-1 leaves every dot at the small
     * size.
     */
    public int dotPosition;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private float bounceRadius;

    public HorizontalDottedProgress(Context context) {
        super(context);
        init(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives a 6 px dot and a 10 px enlarged dot, so each cell is 26 px wide.
        dotRadius = 3 * density;
        bounceRadius = 5 * density;
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a cell two bounce radii wide plus a gap of one dot radius.
        int width = (int) (dotCount * (2 * bounceRadius + dotRadius)) + getPaddingLeft() + getPaddingRight();
        // Just tall enough for the enlarged dot: with a 10 px bounceRadius that is 20 px plus
        // vertical padding.
        int height = (int) (2 * bounceRadius) + getPaddingTop() + getPaddingBottom();
        // With 5 dots at density 2 the wanted width is 130 px plus padding. resolveSize gives way
        // to an exact or smaller at-most size from the parent, so dots past the edge are then
        // clipped.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = 2 * bounceRadius + dotRadius;
        // Centres the dots vertically in the padded area. It uses the laid-out height, not the
        // measured one.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Each circle is centred in its cell, so half a cell is left as margin before the first
        // dot and after the last.
        float x = getPaddingLeft() + cell / 2f;
        for (int i = 0; i < dotCount; i++) {
            canvas.drawCircle(x, cy, i == dotPosition ? bounceRadius : dotRadius, paint);
            x += cell;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StepAnimation animation = new StepAnimation();
        // One step per 100 ms: each repeat fires the listener, which moves the enlarged dot on.
        animation.setDuration(100);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ProgressAnimationListener(this));
        startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the per-frame invalidation. A new animation is built on every attach, so
        // re-attaching restarts the stepping.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Moves nothing itself; it only redraws the view on every frame so the new dotPosition shows.
     */
    private class StepAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            invalidate();
        }
    }
}
