/*
 * Custom view that draws one circle, filled or outlined, centred in its bounds. Its public fields
 * feed a single Paint built in the constructor, and the setters update the field and the paint
 * together. Measuring sizes the view from radius, stroke width and padding unless the parent fixes
 * the size.
 */
package app.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {
    public static final int DEFAULT_COLOR = Color.parseColor("#FF0000");
    public float strokeWidth = 3.0F;
    public int color = DEFAULT_COLOR;
    public float radius;
    public boolean filled = true;
    public Paint paint;

    public CircleView(Context context) {
        super(context, null, -1);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and filled is still true here, so the paint starts in
        // FILL style.
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.color);
        if (this.filled) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
    }

    public int getColor() {
        return this.color;
    }

    public float getRadius() {
        return this.radius;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The centre is half the width and half the height, taken by a right shift, and the drawn
        // radius is radius minus strokeWidth.
        canvas.drawCircle((float) (this.getWidth() >> 1), (float) (this.getHeight() >> 1), this.radius - this.strokeWidth, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // Desired width is the diameter plus horizontal padding plus two strokes: radius 20,
            // stroke 3 and no padding give 46. Under AT_MOST with a limit of 30 the width becomes
            // 30, while UNSPECIFIED keeps 46.
            width = (int) (this.radius * 2.0F) + getPaddingLeft() + getPaddingRight() + (int) (this.strokeWidth * 2.0F);
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, widthSize);
                width = widthSize;
            }
        } else {
            width = widthSize;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // Height follows the same rule as width, using vertical padding.
            height = (int) (this.radius * 2.0F) + getPaddingTop() + getPaddingBottom() + (int) (this.strokeWidth * 2.0F);
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
                height = heightSize;
            }
        } else {
            height = heightSize;
        }
        this.setMeasuredDimension(width, height);
    }

    /**
     * A colour change redraws at once through invalidate.
     */
    public void setColor(int value) {
        this.color = value;
        this.paint.setColor(value);
        this.invalidate();
    }

    public void setFilled(boolean value) {
        this.filled = value;
        this.paint.setStyle(value ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public void setRadius(float r) {
        this.radius = r;
        this.invalidate();
    }
}
