/*
 * Resolves the two quote-mark image names used in slide HTML into drawables.
 */
package app.assisted

import android.graphics.drawable.Drawable
import android.text.Html
import com.banglamatrimony.R

/**
 * Supplies the quote mark drawables referenced by the assisted reason text.
 */
class AssistedImageGetter(
    private val fragment: AssistedItemFragment
) : Html.ImageGetter {
    /**
     * Names other than the two quote images yield null. Found ones are sized to a square whose
     * side is the _15sdp dimension.
     */
    override fun getDrawable(source: String?): Drawable? {
        val resId = when (source) {
            "assis_doublequatef.png" -> R.drawable.assis_doublequatef
            "assis_doublequateb.png" -> R.drawable.assis_doublequateb
            else -> return null
        }
        val drawable = fragment.resources.getDrawable(resId)
        drawable.setBounds(0, 0, fragment.resources.getDimension(R.dimen._15sdp).toInt(), fragment.resources.getDimension(R.dimen._15sdp).toInt())
        return drawable
    }
}
