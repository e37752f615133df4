package app.listener

import android.content.Context
import android.widget.LinearLayout

internal class FixedSizeLinearLayout(context: Context) : LinearLayout(context) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the measured size directly from the raw measure specs, so the mode bits are part of
        // the value rather than stripped off.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }
}
