package com.brinora.utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent sizes to pixels of the device's screen.
 */
object DimensUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
}
