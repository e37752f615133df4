/*
 * Shows one drawable through a single matrix. The matrix is refitted whenever the drawable or the
 * view size changes, then scaled and shifted by gestures. Touches go to a ScaleGestureDetector for
 * pinches and to a GestureDetector for drags, double taps and single-tap clicks. Every change is
 * posted onto imageMatrix and passed through keepInView, which reads the mapped image rectangle
 * from imageBounds and shifts the image back against the view edges. zoom is the scale relative to
 * the fitted size; it decides whether drags pan and whether sideways scrolling is reported.
 */
package com.brinora.helpers;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the photo gallery that fits its image, zooms with a pinch (up to MAX_ZOOM) or a
 * double tap, and pans the zoomed image with a drag. While zoomed it reports that it can scroll
 * sideways, so a surrounding ViewPager lets it pan before turning the page.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /**
     * The one matrix all fits, scales and shifts are applied to; setImageMatrix hands it to the
     * view.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Scratch rectangle that imageBounds overwrites on each call.
     */
    private final RectF bounds = new RectF();
    /**
     * Scale relative to the fitted image, kept between 1 and MAX_ZOOM. A value of 1 means fitted,
     * so drags do not pan.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In MATRIX mode the view draws the drawable only through the matrix set by
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is the change since the previous scale event, so
                // successive calls multiply into zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down lets the detector go on to report scrolls, double taps and
                // confirmed single taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom > 1f) {
                    // The distance is the previous position minus the current one, so negating it
                    // makes the image follow the finger.
                    imageMatrix.postTranslate(-distanceX, -distanceY);
                    keepInView();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles: any zoom above 1 goes back to the fit, otherwise it zooms
                // to 2 around the tapped point.
                if (zoom > 1f) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fitImage returns early while the view has no size, so the fit happens again once
        // onSizeChanged reports one.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the image keeps the gesture; the parent may take it once the image edge is
        // reached (see canScrollHorizontally).
        if (zoom > 1f && getParent() != null) {
            // With two or more fingers down the parent cannot intercept. With one finger it may,
            // and a pager then asks canScrollHorizontally.
            getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Not zoomed, or no image: the parent is free to take the sideways drag.
        if (zoom <= 1f || !imageBounds()) {
            return false;
        }
        // direction < 0: content to the left can still come into view.
        return direction < 0 ? bounds.left < -0.5f : bounds.right > getWidth() + 0.5f;
    }

    /**
     * Scales the drawable to fit the view, centred, and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The zoom is reset even when there is no image or size to fit.
        zoom = 1f;
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio. Example: a 2000x1000 image in a 1000x1000 view is scaled
        // by 0.5 to 1000x500 and moved down 250 px.
        imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: at zoom 2.5 a factor of 1.5 aims at 3.75, which is clamped to 3, so the factor
        // actually applied becomes 1.2.
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        factor = target / zoom;
        zoom = target;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInView();
    }

    /**
     * Keeps the image edges on or outside the view's edges; a side smaller than the view is
     * centred instead.
     */
    private void keepInView() {
        if (!imageBounds()) {
            return;
        }
        float dx = 0;
        float dy = 0;
        // Example: in a 1000 px wide view, an 800 px image at left 50 moves to left 100, while a
        // 1500 px image with left at 20 is pulled back 20 px to the edge.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    /**
     * Fills bounds with the drawn image's rectangle; false when there is no image.
     */
    private boolean imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return false;
        }
        bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        return true;
    }
}
