/*
 * Shows a swipeable carousel of assisted-service slides with a row of dot indicators, and opens
 * the payment offers screen when the subscribe control is tapped. onCreateView fills the
 * companion's shared assistedList from two string arrays and a fixed image array. It then attaches
 * a pager adapter that creates one AssistedItemFragment per list entry, and adds one dot per page.
 * The item fragments read their slide back from that same shared list by position, so the list
 * must be filled before the adapter is set. Clicks reach update because this fragment observes the
 * ActionHandler bound as the layout's listener.
 */
package app.assisted

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.BaseViewPagerBinding
import com.banglamatrimony.R
import com.brinora.data.parser.AssistedData
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.ExceptionTrack
import app.viewmodel.ActionHandler
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

class AssistedFragment : Fragment(), Observer {


    /**
     * Kept from the first onCreateView and reused by update to start the payment screen.
     */
    private var hostActivity: FragmentActivity? = null
    private var application: Application? = null
    private var viewModel: ActionHandler? = null
    private var binding: BaseViewPagerBinding? = null
    /**
     * Slide images indexed in step with the reason array, so the nth name is paired with the nth
     * reason and the nth image.
     */
    private var slideImages = intArrayOf(R.drawable.assisted_slide_img1, R.drawable.assisted_slide_img2, R.drawable.assisted_slide_img3)
    private var pagerAdapter: AssistedPagerAdapter? = null
    private val cache = LinkedHashMap<Int, View>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // The carousel is built only while attached to an activity, whose application context
            // is also used to create the dot buttons.
            if (activity != null) {
                application = activity!!.application
                binding = DataBindingUtil.inflate(inflater, R.layout.assisted_service, container, false)
                if (this.hostActivity == null) {
                    this.hostActivity = getActivity()
                }
                viewModel = ActionHandler()
                binding!!.listener = viewModel
                viewModel!!.addObserver(this)
                val assistedReason = resources.getStringArray(R.array.AssistedReason)
                val assistedName = resources.getStringArray(R.array.AssistedCoupleName)
                var sliderImgPos = 0
                pagerAdapter = AssistedPagerAdapter(childFragmentManager)
                // Traced with three names: a first creation adds three entries. On a recreated
                // view the first add finds size 3 and clears, so the list ends with the same three
                // entries, not six.
                for (i in assistedName) {
                    val assistedImgName = i
                    val assistedData = AssistedData()
                    assistedData.assisted_img = slideImages[sliderImgPos]
                    assistedData.name = assistedImgName
                    assistedData.reason = assistedReason[sliderImgPos]
                    sliderImgPos++
                    // The shared list is refilled each time the view is created
                    if (assistedList.size == 3) assistedList.clear()
                    assistedList.add(assistedData)
                }
                // Set after the loop so that getCount, which reads the shared list's size, sees
                // the filled list.
                binding!!.pager.setAdapter(pagerAdapter)

                // Each dot's tag is its page index, which onPageSelected uses to find it. Only the
                // first dot starts selected, matching the pager's initial page.
                for (i in 0 until pagerAdapter!!.count) {
                    val btn = ImageButton(application)
                    btn.setTag(i)
                    btn.setImageResource(R.drawable.dot_selector)
                    btn.setBackgroundResource(0)
                    btn.setPadding(15, 0, 15, 0)
                    btn.layoutParams = LinearLayout.LayoutParams(30, 30)
                    if (i == 0)
                        btn.setSelected(true)
                    binding!!.layout.addView(btn)
                }
                binding!!.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(i: Int) {
                    }

                    @SuppressLint("ResourceAsColor")
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

                    }

                    override fun onPageSelected(i: Int) {

                        // Clears the selected state on every other dot and then marks the chosen
                        // one, so the dot selector shows exactly one active dot.
                        for (z in 0 until pagerAdapter!!.count) {
                            if (z != i)
                                binding!!.layout.findViewWithTag<View>(z).isSelected = false
                        }
                        binding!!.layout.findViewWithTag<View>(i).isSelected = true
                    }
                })
            }
        } catch (ex: Exception)
        {
            // A failure while building is only logged, and the method still goes on to return the
            // binding's root.
            ExceptionTrack.getInstance().TrackLog(ex)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }


    /**
     * Page count tracks the shared list, and each page is a new AssistedItemFragment told its
     * index through the mposition argument.
     */
    inner class AssistedPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return assistedList.size
        }

        override fun getItem(position: Int): Fragment {
            val fragment: Fragment?
            val bundle = Bundle()
            fragment = AssistedItemFragment()
            bundle.putInt("mposition", position)
            fragment.setArguments(bundle)
            return fragment
        }
    }


    companion object {
        /**
         * Shared across instances and read directly by AssistedItemFragment, so its content
         * outlives any one fragment.
         */
        var assistedList = ArrayList<AssistedData>()
    }

    /**
     * Acts only when ActionHandler notifies with a View whose id is assisted_subscribe. It opens
     * the payment offers screen with an activity extra of RmAssistedPopup.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (o is View) {
            if (o.id == R.id.assisted_subscribe) {
                hostActivity!!.startActivity(Intent(hostActivity, PaymentOffersActivityNew::class.java).putExtra("activity", "RmAssistedPopup"))

            }
        }
    }

}
