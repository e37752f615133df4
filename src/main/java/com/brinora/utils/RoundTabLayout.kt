/*
 * Shows a horizontally scrolling row of rounded tabs, one per page of a ViewPager, and keeps the
 * highlighted tab in step with the selected page. addViews creates the inner horizontal
 * LinearLayout, and setupWithViewPager later fills it with one RoundTab per adapter page. A tab
 * click sets the pager's page. A page selection scrolls the row, then fades the old tab out and
 * the new one in with colour animators. clickedPosition holds the highlighted index for both
 * paths. Click listeners and first/last flags are reapplied on every draw.
 */
package com.brinora.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.banglamatrimony.R

import java.util.Locale

class RoundTabLayout : HorizontalScrollView, ViewPager.OnPageChangeListener {
    /**
     * Tabs in page order, so an index here is also a ViewPager position.
     */
    private val tabs: MutableList<RoundTab> = ArrayList()
    /**
     * Used for each tab's outline, the selected tab's background and unselected text; tabBackColor
     * plays the opposite roles.
     */
    private var tabStrokeColor = 0
    private var tabBackColor = 0
    private var cornerRadius = 50
    /**
     * Index of the highlighted tab. A click sets it before changing the pager page, so the
     * onPageSelected that follows sees no change and only scrolls.
     */
    private var clickedPosition = 0
    /**
     * One params object is shared by the strip and by every tab added to it.
     */
    private var layoutParams: LinearLayout.LayoutParams? = null
    private var hasStroke = true
    private var iconRes: Drawable? = null
    private var tabStrip: LinearLayout? = null
    private var viewPager: ViewPager? = null
    var nestedScrollView: CustomScrollView? = null

    constructor(context: Context) : super(context) {
        isHorizontalScrollBarEnabled = false
        addViews(context)
    }

    private fun addTab(tab: RoundTab) {
        tabs.add(tab)
        if (tabStrip != null) tabStrip!!.addView(tab, layoutParams)
    }


    /**
     * Each tab gets the width of R.dimen._90sdp, full height and 5px side margins.
     */
    private fun addViews(context: Context) {
        tabStrip = LinearLayout(context)
        layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen._90sdp),
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            setMargins(5, 0, 5, 0)
        }
        layoutParams?.gravity = Gravity.CENTER
        tabStrip?.setPadding(5, 0, 5, 0)
        tabStrip?.layoutParams = layoutParams
        tabStrip?.orientation = LinearLayout.HORIZONTAL
        addView(tabStrip, layoutParams)
    }

    /**
     * Fade-in moves text and icon from the stroke colour to the back colour, and the background
     * from transparent white to the stroke colour; fade-out runs the reverse. Any other fade value
     * behaves like fade-in. The three animators start together, so the text settles at 200ms, the
     * background at 250ms and the icon at 350ms.
     */
    private fun animateFade(tab: RoundTab, fade: Int) {
        val fColor: Int
        val tColor: Int
        val sColor = tabStrokeColor
        val bColor = tabBackColor
        fColor = when (fade) {
            ANIMATION_FADE_IN -> {
                sColor
            }
            ANIMATION_FADE_OUT -> {
                bColor
            }
            else -> {
                sColor
            }
        }
        tColor = when (fade) {
            ANIMATION_FADE_IN -> {
                bColor
            }
            ANIMATION_FADE_OUT -> {
                sColor
            }
            else -> {
                bColor
            }
        }
        // The background fades between transparent white and the stroke color
        val fBackColor = when (fade) {
            ANIMATION_FADE_OUT -> sColor
            else -> 0xFFFFFF
        }
        val tBackColor = when (fade) {
            ANIMATION_FADE_OUT -> 0xFFFFFF
            else -> sColor
        }
        val backColorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), fBackColor, tBackColor)
        backColorAnimator.duration = 250
        backColorAnimator.addUpdateListener { valueAnimator ->
            tab.setTabBackgroundColor(
                valueAnimator.animatedValue as Int
            )
        }
        backColorAnimator.start()
        val textColorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), fColor, tColor)
        textColorAnimator.duration = 200
        textColorAnimator.addUpdateListener { valueAnimator ->
            onTextColorAnimated(
                tab,
                valueAnimator
            )
        }
        textColorAnimator.start()
        val iconColorAnimator =
            ValueAnimator.ofObject(ArgbEvaluator(), fColor, tColor)
        iconColorAnimator.duration = 350
        iconColorAnimator.addUpdateListener { valueAnimator ->
            tab.setTabIconTint(
                valueAnimator.animatedValue as Int
            )
        }
        iconColorAnimator.start()
    }

    /**
     * Pixel offsets are sums of tab widths. With tabs 100px wide and position 3, prevPos = 200
     * (left edge of tab 2), nextPos = 400 (left edge of tab 4, only if it exists), and midPos =
     * 400 (right edge of tab 3).
     */
    private fun scrollTabView(position: Int) {
        val prevIndex = position - 1
        val nextIndex = position + 1

        // Determine the leftmost position of the view which needs to be scrolled
        var prevPos = 0
        // prevPos stays 0 for positions 0 and 1, so the row can scroll back to its start.
        if (prevIndex < tabs.size && prevIndex - 1 >= 0) {
            for (j in 0..prevIndex - 1) {
                prevPos += tabs[j].width
            }
        }

        // Determine the rightmost position of the view which needs to be scrolled
        var nextPos = 0
        if (nextIndex < tabs.size && nextIndex - 1 >= 0) {
            for (j in 0..nextIndex - 1) {
                nextPos += tabs[j].width
            }
        }

        // Determine the right edge of the selected view
        var midPos = 0
        for (j in 0..position) {
            midPos += tabs[j].width
        }
        // This check stands apart from the chain below, so one of those branches can also issue a
        // smoothScrollTo in the same call.
        if (position == tabs.size - 1) smoothScrollTo(
            getRight(),
            0
        ) // This means that the last item is requested to be viewed, the tab strip is scrolled to the extreme right
        if (prevPos < scrollX) smoothScrollTo(
            prevPos,
            0
        ) // This means that the left view needs to be scrolled and viewed
        else if (midPos > right) smoothScrollTo(
            prevPos,
            0
        )
        else if (nextPos > right) smoothScrollTo(
            midPos,
            0
        ) // This means that the next item needs to be viewed
    }

    /**
     * Each tab receives a new click listener on every draw, so the listener always captures the
     * current index i.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun draw(c: Canvas) {
        super.draw(c)
        val n = tabs.size
        for (i in 0 until n) {
            val tab = tabs[i]
            tab.setParentHeight(height)
            tab.setOnClickListener {
                // After the fades, setting currentItem makes the pager call onPageSelected, which
                // then only scrolls.
                if (i != clickedPosition && clickedPosition != -1) {
                    animateFade(tabs[clickedPosition], ANIMATION_FADE_OUT)
                    tabs[clickedPosition].invalidate()
                    clickedPosition = i
                    animateFade(tab, ANIMATION_FADE_IN)
                    tab.invalidate()
                    viewPager?.currentItem = i
                }
            }
            // A single tab is marked both first and last.
            if (i == 0) {
                tab.setFirst(true)
                tab.requestLayout()
            }
            if (i == tabs.size - 1) {
                tab.setLast(true)
                tab.requestLayout()
            }
            tab.invalidate()
        }
    }

    /**
     * The styleable is read by index: 0 stroke colour, 1 corner radius, 2 icon drawable, 3 stroke
     * flag.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTabLayout)
        tabStrokeColor = ta.getColor(0, -0xb9b9ba)
        cornerRadius = ta.getInt(1, 50)
        hasStroke = ta.getBoolean(3, true)
        iconRes = ta.getDrawable(2)
        ta.recycle()
        // A missing background, or one that is not a ColorDrawable, leaves the back colour as
        // transparent white.
        tabBackColor = try {
            (background as ColorDrawable?)?.color ?: 0xFFFFFF
        } catch (e: ClassCastException) {
            0xFFFFFF
        }
        isHorizontalScrollBarEnabled = false
        addViews(context)
    }

    fun getTab(position: Int): RoundTab {
        return tabs[position]
    }


    /**
     * Invalidating forces draw to run again, which hands each tab the height from this layout
     * pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            widthMeasureSpec,
            DimensUtils.dpToPx(
                context,
                48
            )
        ) // The height is fixed at 48dp
    }

    /**
     * Scrolling happens even when the highlight does not change.
     */
    override fun onPageSelected(position: Int) {
        scrollTabView(position)
        if (position != clickedPosition && clickedPosition != -1) {
            animateFade(tabs[clickedPosition], ANIMATION_FADE_OUT)
            tabs[clickedPosition].invalidate()
            clickedPosition = position
            animateFade(tabs[position], ANIMATION_FADE_IN)
            tabs[position].invalidate()
        }
    }


    /**
     * The adapter must be non-null and every page title must be a String, or the casts throw.
     * Titles are upper-cased with Locale.ROOT, so the result does not depend on the device
     * language.
     */
    fun setupWithViewPager(viewPager: ViewPager, nsScroll: CustomScrollView) {
        this.viewPager = viewPager
        nestedScrollView = nsScroll
        viewPager.setOnPageChangeListener(this)
        for (i in 0 until viewPager.adapter!!.count) {
            val newTab = RoundTab(
                context,
                cornerRadius,
                iconRes,
                hasStroke
            )
            val tabTitle: String =
                (viewPager.adapter?.getPageTitle(i) as String).uppercase(Locale.ROOT)
            val tab = newTab.initTab(tabTitle)
            // The current page starts with the colours a finished fade-in would give it.
            if (i == viewPager.currentItem) {
                tab.setTabBackgroundColor(tabStrokeColor)
                tab.setTabTextColor(tabBackColor)
            } else {
                tab.setTabBackgroundColor(tabBackColor)
                tab.setTabTextColor(tabStrokeColor)
            }
            tab.setTabStrokeColor(tabStrokeColor)
            tabs.add(tab)
        }
        // Only tabs without a parent are added, so tabs already in the strip are not added twice.
        for (tab in tabs) {
            if (tab.parent == null) tabStrip?.addView(tab, layoutParams)
        }
    }

    /**
     * Drag progress is ignored; the highlight moves only when a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(i: Int) {}

    companion object {
        val TAG: String = "RoundTabLayout"
        /**
         * Values for animateFade's fade argument.
         */
        val ANIMATION_FADE_OUT = 0
        val ANIMATION_FADE_IN = 1
        /**
         * Applies each animated colour as the tab's text colour.
         */
        private fun onTextColorAnimated(tab: RoundTab, valueAnimator: ValueAnimator) {
            tab.setTabTextColor(valueAnimator.animatedValue as Int)
        }
    }
}
