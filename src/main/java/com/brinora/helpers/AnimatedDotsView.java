/*
 * Builds three dots once in init, then drives each dot with its own repeating translation
 * animator. start makes fresh animators after stop cancels the old ones. onDetachedFromWindow
 * stops the animators but leaves started set, so the view resumes when it is reattached. started
 * is never cleared, so once started the view restarts every time it is attached.
 */
package com.brinora.helpers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.banglamatrimony.R;

import app.listener.CircleView;

/**
 * Loading indicator: a row of three dots that rise and fall one after another once start() is
 * called (the dashboard's loading row).
 */
public class AnimatedDotsView extends LinearLayout {

    private static final int DOT_COUNT = 3;
    private static final long BOUNCE_MS = 400;

    private final CircleView[] dots = new CircleView[DOT_COUNT];
    private final ObjectAnimator[] animators = new ObjectAnimator[DOT_COUNT];
    private boolean started;

    public AnimatedDotsView(Context context) {
        super(context);
        init(context);
    }

    public AnimatedDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimatedDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 2 the margin is 8 px and the radius 10 px.
        int margin = (int) (4 * density);
        for (int i = 0; i < DOT_COUNT; i++) {
            CircleView dot = new CircleView(context);
            dot.setRadius(5 * density);
            dot.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
            dots[i] = dot;
        }
    }

    /**
     * Starts the bounce; each dot starts a third of a bounce after the one before it. Calling it
     * again restarts the bounce.
     */
    public void start() {
        started = true;
        // Cancels any running animators first, so a repeated call never leaves two animators
        // moving one dot.
        stop();
        float height = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each cycle lifts the dot by height and brings it back to 0; at density 2 that lift
            // is 12 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(dots[i], "translationY", 0f, -height, 0f);
            animator.setDuration(BOUNCE_MS);
            // i * 400 / 3, with the multiply done first, gives delays of 0, 133 and 266 ms.
            animator.setStartDelay(i * BOUNCE_MS / DOT_COUNT);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.start();
            animators[i] = animator;
        }
    }

    private void stop() {
        for (int i = 0; i < DOT_COUNT; i++) {
            // Animators are null before the first start, so only existing ones are cancelled.
            // Every dot is reset either way, so none is left mid-bounce.
            if (animators[i] != null) {
                animators[i].cancel();
                animators[i] = null;
            }
            dots[i].setTranslationY(0f);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row reattached by its list without a new bind carries on bouncing.
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animators stop while the view is off screen, but started stays set for
        // onAttachedToWindow.
        stop();
        super.onDetachedFromWindow();
    }
}
