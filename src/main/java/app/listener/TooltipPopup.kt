/*
 * Builds a tooltip that points at an anchor view and shows it in a full-screen PopupWindow. The
 * init block stacks a text view and an arrow image in a LinearLayout, choosing orientation, child
 * order and arrow drawable from the gravity. onPreDraw runs only if something registers this
 * object on the container's ViewTreeObserver. Once the children have sizes, it turns the anchor's
 * window position and the screen size into container padding and arrow margins, then grows the
 * container from a pivot at the anchor. A click on the container shrinks it back to that pivot,
 * and TooltipDismissListener then dismisses the popup.
 */
package app.listener

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.banglamatrimony.R

internal class TooltipPopup(var context: Context,
                            var anchorView: View,
                            var gravity: Int,
                            toolTip: TooltipData): ViewTreeObserver.OnPreDrawListener, View.OnClickListener {
    var container = LinearLayout(this.context)
    var text: TextView = TextView(this.context)
    var arrow: ImageView = ImageView(this.context)
    var popup : PopupWindow
    var pivotX: Float = 0.toFloat()
    var pivotY: Float = 0.toFloat()
    /**
     * Reuses the pivot saved by onPreDraw, so the tooltip collapses over 300 ms toward the same
     * point it grew from.
     */
    override fun onClick(v: View) {
        this.container.pivotX = this.pivotX
        this.container.pivotY = this.pivotY
        this.container.animate().setDuration(300).alpha(0.0f).scaleX(0.0f).scaleY(0.0f).setListener(
            TooltipDismissListener(this)
        )
    }

    override fun onPreDraw(): Boolean {
        // Unregisters itself first, so positioning and the appear animation run for one frame only
        // instead of restarting on every draw.
        this.container.viewTreeObserver.removeOnPreDrawListener(this)
        val activity = container.context is Activity
        // The cast on the next line requires the container's context to be an Activity; any other
        // context throws ClassCastException.
        val displayMetrics = DisplayMetrics()
        (container.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val r = Rect()
        this.anchorView.getWindowVisibleDisplayFrame(r)
        // The visible frame's top is subtracted from the window y below, which makes anchorY
        // relative to the area under the status bar.
        val statusBarHeight = r.top
        val location = IntArray(2)
        this.anchorView.getLocationInWindow(location)
        var anchorY = location[1] - statusBarHeight
        val anchorX = location[0]
        val anchorWidth = this.anchorView.width
        val anchorHeight = this.anchorView.height
        val textWidth = this.text.width
        val textHeight = this.text.height
        val arrowWidth = arrow.width
        val arrowHeight = arrow.height
        // TOP and BOTTOM place the block above or below the anchor, centred horizontally. Every
        // other gravity takes the side-by-side branch.
        when (this.gravity) {
            Gravity.TOP, Gravity.BOTTOM -> {
                val arrowMaxWidth = Math.max(textWidth, arrowWidth)
                val arrowTopPadding: Int
                if (this.gravity == Gravity.TOP) {
                    // For TOP, the block's bottom edge touches the anchor's top. For example, with
                    // anchorY 500, text 80 and arrow 20, the padding is 400.
                    arrowTopPadding = anchorY - (textHeight + arrowHeight)
                } else {
                    arrowTopPadding = anchorY + anchorHeight
                }
                val anchorCenterX = anchorX + anchorWidth / 2
                // Clamp example: with screen 1080, anchorCenterX 1050 and block width 300,
                // backgroundLeft is 900. Since 900 + 300 > 1080, the left padding becomes 780.
                val backgroundLeft = anchorCenterX - arrowMaxWidth / 2
                // keep the tooltip inside the screen horizontally
                val backgroundLeftPadding = Math.max(0, if (backgroundLeft + arrowMaxWidth > screenWidth)
                    screenWidth - arrowMaxWidth
                else
                    backgroundLeft)
                this.container.setPadding(backgroundLeftPadding, arrowTopPadding, 0, 0)
                // The arrow is shifted within the clamped block so its centre stays on the
                // anchor's centre. Continuing the example with a 20 px arrow, the margin is 1050 −
                // 780 − 10 = 260.
                val param = arrow.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                (param as ViewGroup.MarginLayoutParams).leftMargin =
                    anchorCenterX - backgroundLeftPadding - arrowWidth / 2
                this.arrow.layoutParams = param
                val textParam = text.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                (textParam as ViewGroup.MarginLayoutParams).leftMargin = 20
                textParam.rightMargin = 20
                this.text.layoutParams = textParam
                // The pivot is the block edge touching the anchor: the anchor's top for TOP, and
                // the block's top just below the anchor for BOTTOM.
                this.pivotX = anchorCenterX.toFloat()
                this.pivotY = if(this.gravity == Gravity.TOP){
                    anchorY.toFloat()
                }else{
                    arrowTopPadding.toFloat()}
            }
            else -> {
                // Text and arrow sit side by side, so the block's width is their sum and its
                // height is the taller of the two.
                val backgroundWidth = textWidth + arrowWidth
                val backgroundHeight = Math.max(textHeight, arrowHeight)
                val leftPadding: Int
                val rightPadding: Int
                if (this.gravity == Gravity.LEFT) {
                    // For LEFT, the block's right edge lands on anchorX, clamped at 0. The right
                    // padding reserves the space from the anchor to the screen's right edge, and
                    // the text's maxWidth makes it wrap into what is left. Example: screen 1080,
                    // anchorX 600 and arrow 20 give a right padding of 480 and a maxWidth of 580.
                    leftPadding = Math.max(0, anchorX - backgroundWidth)
                    rightPadding = screenWidth - anchorX
                    this.text.maxWidth = screenWidth - rightPadding - leftPadding - arrowWidth
                } else {
                    // RIGHT and any other gravity start just past the anchor's right edge, with no
                    // right padding and no width limit.
                    rightPadding = 0
                    leftPadding = anchorX + anchorWidth
                }

                // From here on, anchorY is the anchor's vertical centre.
                anchorY += anchorHeight / 2

                // Clamp example: with screen height 1920, centre 1900 and block height 100,
                // backgroundTop is 1850. Since 1850 + 100 > 1920, the padding becomes 1820.
                val backgroundTop = anchorY - backgroundHeight / 2
                // keep the tooltip inside the screen vertically
                val padding = Math.max(0, if (backgroundTop + backgroundHeight > screenHeight)
                    screenHeight - backgroundHeight
                else
                    backgroundTop)
                this.container.setPadding(leftPadding, padding, rightPadding, 0)
                // Centres the arrow on the anchor's middle inside the clamped block. With a 20 px
                // arrow, the example gives 1900 − 1820 − 10 = 70.
                val arrowParams = arrow.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                (arrowParams as ViewGroup.MarginLayoutParams).topMargin =
                    anchorY - padding - arrowHeight / 2
                arrow.layoutParams = arrowParams
                // The pivot is the anchor's left edge for LEFT, or the block's start for the other
                // side, at the anchor's vertical centre.
                this.pivotX = if(this.gravity == Gravity.LEFT){
                    anchorX.toFloat()
                } else {
                    leftPadding.toFloat()
                }
                this.pivotY = anchorY.toFloat()
            }
        }
        // The container starts invisible and at zero scale, so it grows from the pivot to full
        // size over 300 ms.
        this.container.alpha = 0.0f
        this.container.pivotX = this.pivotX
        this.container.pivotY = this.pivotY
        this.container.scaleX = 0.0f
        this.container.scaleY = 0.0f
        this.container.animate().setDuration(300).alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
        // Returning false cancels this frame's draw, so the padding and margins set above take
        // effect on the next layout pass before anything is shown.
        return false

    }

    /**
     * Gravity must be TOP, BOTTOM, LEFT or RIGHT. For any other value no children are added, and
     * onPreDraw throws the NullPointerException when it reads the arrow's layout params.
     */
    init {
        container.setOnClickListener(this)
        text.setPadding(
            toolTip.paddingLeft,
            toolTip.paddingTop,
            toolTip.paddingRight,
            toolTip.paddingBottom
        )
        text.gravity = Gravity.NO_GRAVITY
        text.setTextColor(Color.BLACK)
        // The size is in raw pixels, so it is not scaled by screen density.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.0f)
        text.setTypeface(toolTip.typeface, Typeface.NORMAL)
        // When no text is given, the tooltip shows empty text.
        text.text = if (TextUtils.isEmpty(toolTip.text)) "" else toolTip.text.toString()
        val backgroundColor = toolTip.backgroundColor
        text.setBackgroundColor(backgroundColor)
        // Multiplies the arrow's colours by the text background colour so the arrow is tinted to
        // match.
        arrow.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY)
        // In every case the arrow is placed on the side of the text that faces the anchor.
        when (this.gravity) {
            Gravity.TOP -> {
                container.orientation = LinearLayout.VERTICAL
                container.addView(this.text, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                this.arrow.setImageResource(R.drawable.ic_arrow_down)
                container.addView(this.arrow, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
            Gravity.BOTTOM -> {
                container.orientation = LinearLayout.VERTICAL
                this.arrow.setImageResource(R.drawable.ic_arrow_up)
                container.addView(this.arrow, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                container.addView(this.text, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
            Gravity.LEFT -> {
                container.orientation = LinearLayout.HORIZONTAL
                container.addView(this.text, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                this.arrow.setImageResource(R.drawable.ic_arrow_right)
                container.addView(this.arrow, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
            Gravity.RIGHT-> {
                container.orientation = LinearLayout.HORIZONTAL
                this.arrow.setImageResource(R.drawable.ic_arrow_left)
                container.addView(this.arrow, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
                container.addView(this.text, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            }
        }
        // Because the popup fills the screen, the container's padding works as an absolute
        // position for the text and arrow.
        this.popup = PopupWindow(this.container, MATCH_PARENT, MATCH_PARENT)
    }
}
