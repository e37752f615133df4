package app.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout

internal class FixedSizeLinearLayout(context: Context) : LinearLayout(context) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sets the measured size directly from the size part of the measure specs, with the mode
        // bits stripped off.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }
}
