/*
 * Shows a swipeable tour with one centred text page for each string in the tips array. The next,
 * skip and done buttons send their clicks through ActionHandler to update. showButtons switches
 * between next and done as the page changes.
 */
package com.brinora.view.quicktour

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.OnboardingBinding
import app.viewmodel.ActionHandler
import com.banglamatrimony.R
import java.util.Observable
import java.util.Observer

/**
 * A short tour of the app: one page per tip, with skip, next and done.
 */
class QuickTourDemoActivity : AppCompatActivity(), Observer {

    lateinit var binding: OnboardingBinding
    /**
     * The layout's buttons report to this handler, which the activity observes.
     */
    val handler = ActionHandler()
    lateinit var tips: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.quick_tour_main)
        binding.setHandler(handler)
        handler.addObserver(this)
        // Read before the adapter is set, since getCount and instantiateItem use it.
        tips = resources.getStringArray(R.array.quick_tour_tips)
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = tips.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val text = TextView(this@QuickTourDemoActivity)
                text.text = tips[position]
                text.gravity = Gravity.CENTER
                text.textSize = 18f
                container.addView(text)
                return text
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showButtons(position)
            }
        })
        // onPageSelected does not fire for the first page, so the buttons are set here for page 0.
        showButtons(0)
    }

    /** Next on every page but the last, which shows done instead. */
    fun showButtons(position: Int) {
        // With four tips, only position 3 counts as last. With no tips, last would need position
        // -1, so page 0 shows next.
        val last = position == tips.size - 1
        findViewById<View>(R.id.quick_tour_next).visibility = if (last) View.GONE else View.VISIBLE
        findViewById<View>(R.id.quick_tour_done).visibility = if (last) View.VISIBLE else View.GONE
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg is View) {
            when (arg.id) {
                // Moves forward one page, which also fires onPageSelected and so updates the
                // buttons.
                R.id.quick_tour_next -> binding.pager.currentItem = binding.pager.currentItem + 1
                // Skip and done both just close the screen.
                R.id.quick_tour_skip, R.id.quick_tour_done -> finish()
            }
        }
    }
}
