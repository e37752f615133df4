/*
 * Pages through onboarding images, one page per drawable resource id in flag. Each page inflates
 * on_boarding_items and loads its image through loadGlideImage. The inflater is resolved once in
 * init, and a failure there is logged.
 */
package app.login2

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack

class OnBoardingAdapter(OnBoarding: Context, var flag: IntArray) : PagerAdapter() {
    var context: Context = OnBoarding
    private var layoutInflater: LayoutInflater? = null
    private var currentView: View? = null
    private var imageView: ImageView? = null
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page matches its key because instantiateItem returns the inflated view itself.
        return view === `object`
    }

    override fun getCount(): Int {
        return flag.size
    }

    init {
        try {
            layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        currentView = layoutInflater!!.inflate(R.layout.on_boarding_items, container, false)
        imageView = currentView!!.findViewById(R.id.image)
        // The image shown comes from the resource id flag[position].
        CommonUtilities.getInstance().loadGlideImage(context, "", imageView, flag[position], -1, 1, false, false)
        // Added at index 0, so each new page goes in front of the container's existing children.
        container.addView(currentView, 0)
        return currentView!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ImageView)
    }

    /**
     * Empty body, so no saved pager state is applied.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
