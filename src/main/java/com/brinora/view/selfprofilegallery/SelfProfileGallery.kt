/*
 * Shows the member's photos in a swipeable pager with a counter above it. The approved photos come
 * first and the ones still under validation are appended after them, so the pending ones are
 * always the last pages. The adapter makes one ImageView per page and loads the photo into it. A
 * page-change listener rewrites the counter and switches to the validation wording on the pending
 * pages.
 */
package com.brinora.view.selfprofilegallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities
import java.util.ArrayList

/**
 * One's own photos, opened from one's own profile page with the photo addresses
 * ("allSelfImages", then "underValidationImages", photos still being checked) and the photo to
 * start at ("selecteditem").
 */
class SelfProfileGallery : AppCompatActivity() {

    private val photos = ArrayList<String>()
    /**
     * How many of the trailing entries of photos are still under validation; 0 when that extra is
     * absent.
     */
    private var underValidation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.self_profile_gallery)
        intent.getStringArrayListExtra("allSelfImages")?.let { photos.addAll(it) }
        intent.getStringArrayListExtra("underValidationImages")?.let {
            underValidation = it.size
            photos.addAll(it)
        }
        val counter = findViewById<TextView>(R.id.selfGalleryCount)
        val pager = findViewById<ViewPager>(R.id.selfGalleryPager)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = photos.size

            // The identity check works because instantiateItem returns the ImageView itself as the
            // page's key.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(this@SelfProfileGallery)
                image.contentDescription = getString(R.string.vp_photo)
                CommonUtilities.getInstance().loadGlideImage(this@SelfProfileGallery, photos[position], image, R.drawable.no_image, R.drawable.no_image, 1, false, true)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // Example: 3 approved and 2 pending photos give a size of 5, so positions 3 and 4 (shown
        // as 4 of 5 and 5 of 5) use the validation text.
        val show = { position: Int ->
            val waiting = position >= photos.size - underValidation
            counter.text = getString(if (waiting) R.string.photo_of_validation else R.string.photo_of, position + 1, photos.size)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = show(position)
        })
        val start = intent.getIntExtra("selecteditem", 0)
        if (photos.isNotEmpty()) {
            // The start index is clamped into range, so selecteditem 9 with 5 photos opens the
            // last page. With no photos nothing is set and the counter keeps its layout text.
            pager.setCurrentItem(start.coerceIn(0, photos.size - 1), false)
            // The counter is set directly so that it is right for the start page even when no
            // page-change event fires.
            show(pager.currentItem)
        }
    }
}
