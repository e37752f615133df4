package app.listener

import android.graphics.Typeface

/**
 * What a tooltip shows: its text, typeface and background colour, and the padding around the text
 * in pixels.
 */
class TooltipData(
    val text: String,
    val typeface: Typeface,
    val backgroundColor: Int,
    val paddingLeft: Int,
    val paddingTop: Int,
    val paddingRight: Int,
    val paddingBottom: Int
)
