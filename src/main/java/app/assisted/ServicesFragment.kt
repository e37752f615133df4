/*
 * Shows a promotional card for one service and reacts to its two actions. The serviceType comes
 * from the Page argument, and together with the size of AssistedServices.services it decides the
 * card content, the analytics labels and the interest request sent. Clicks go through an
 * ActionHandler that this fragment observes, arriving in update. The companion flag interestSent
 * is shared across instances, so a later resume of a type 1 card can re-show the sent state.
 * Lifecycle order matters: onCreate reads the type, onCreateView loads the font, binding and
 * handler before calling setupViews, and onStop and onDestroy release view memory.
 */
package app.assisted

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.personalizedmatch.ServicesKnowmore
import com.bumptech.glide.Glide
import app.viewmodel.ActionHandler
import app.databinding.InterestSentBinding
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

class ServicesFragment : Fragment(), Observer {

    private var hostActivity: FragmentActivity? = null
    private var binding: InterestSentBinding? = null
    private var viewModel: ActionHandler? = null
    private var serviceType = 0
    private var typeface: Typeface? = null
    private val cache = LinkedHashMap<Int, View>()

    /**
     * Expects the binding to be inflated first, as onCreateView does. The assisted logo, image and
     * texts replace the defaults only when the services list has five entries and serviceType is
     * 2.
     */
    fun setupViews() {
        try {
            binding!!.tvDescription.setTypeface(typeface, Typeface.BOLD)
            binding!!.tvSubDes.setTypeface(typeface, Typeface.BOLD)
            binding!!.actionButton.setTypeface(typeface, Typeface.BOLD)
            binding!!.tvIntersetSent.setTypeface(typeface, Typeface.BOLD)
            binding!!.actionText.setTypeface(typeface)
            binding!!.actionButton.setBackgroundResource(R.drawable.rounded_btn_services)

            // If services is null, the !! throws and the catch below ends the method, leaving the
            // default card.
            val services = AssistedServices.services!!
            if (services.size == 5 && serviceType == 2) {
                Glide.with(this).load(R.drawable.img_assisted).into(binding!!.ivLogo)
                Glide.with(this).load(2131231334).into(binding!!.ivProfile)
                binding!!.tvDescription.text = getString(R.string.matching_service)
                binding!!.actionButton.text = getString(R.string.i_am_intersted)
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing Page key keeps the current value, which is 0.
            serviceType = arguments!!.getInt("Page", serviceType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // The font is loaded from assets once per fragment instance, and only while attached.
            if (typeface == null && activity != null)
                typeface = Typeface.createFromAsset(activity!!.assets, "fonts/Montserrat-Light.otf")
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_brands, container, false)
            if (this.hostActivity == null) {
                this.hostActivity = getActivity()
            }
            viewModel = ActionHandler()
            binding!!.setClickListener(viewModel)
            viewModel!!.addObserver(this)
            setupViews()
        } catch (ex: Exception) {
            ex.message
        }
        return binding!!.root
    }


    override fun update(observable: Observable?, obj: Any?) {

        if (obj is View) {
            when (obj.id) {
                // Works only when the network is available, otherwise it shows a toast if the
                // fragment is still attached. Type 1 logs an Elite click, sends the Elite interest
                // and sets the shared interestSent flag. Other types send the assisted interest
                // only for five services with type 2. Any online tap then shows the sent panel and
                // hides the description.
                R.id.btnGetTouch -> if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    if (serviceType == 1) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.services_Elite), getString(R.string.action_click), getString(R.string.services_Get_in_Touch), 1L)
                        CommonServiceCodes.getInstance().getBrandServiceInterest("2", "61", activity)
                        interestSent = true
                    } else {
                        val services = AssistedServices.services!!
                        if (services.size == 5 && serviceType == 2) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.services_Assisted), getString(R.string.action_click), getString(R.string.services_Get_in_Touch), 1L)
                            CommonServiceCodes.getInstance().getBrandServiceInterest("1", "171", activity)
                        }

                    }
                    binding!!.rlIntersetSent.visibility = View.VISIBLE
                    binding!!.tvDescription.visibility = View.GONE

                } else if (activity != null) {
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), activity)
                }
                // Picks the analytics label in order. Type 1 logs Elite. Five services with type 2
                // logs Assisted. Five services with type 3 logs Tambulya, and so does four
                // services with type 2. For example, four services with type 3 log nothing.
                // Whatever is logged, the know-more screen always opens with the same Page value.
                R.id.tvKnowMore -> {
                    if (serviceType == 1)
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.services_Elite), getString(R.string.action_click), getString(R.string.services_Known_More), 1L)
                    else {
                        val services = AssistedServices.services!!
                        if (services.size == 5 && serviceType == 2) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.services_Assisted), getString(R.string.action_click), getString(R.string.services_Known_More), 1L)
                        } else {
                            val services = AssistedServices.services!!
                            if (services.size == 5 && serviceType == 3) {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.Services_Tambulya), getString(R.string.action_click), getString(R.string.services_Known_More), 1L)
                            } else {
                                val services = AssistedServices.services!!
                                if (services.size == 4 && serviceType == 2) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, getString(R.string.Services_Tambulya), getString(R.string.action_click), getString(R.string.services_Known_More), 1L)
                                }
                            }

                        }
                    }
                    startActivity(Intent(activity, ServicesKnowmore::class.java).putExtra("Page", serviceType))
                }
            }
        }
    }

    /**
     * Clears both images and unbinds the layout's drawables before requesting garbage collection.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding!!.ivLogo.setImageDrawable(null)
        binding!!.ivProfile.setImageDrawable(null)
        CommonUtilities.getInstance().unbindDrawables(binding!!.rootLayout)
        System.gc()
        Runtime.getRuntime().gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only type 1 records interestSent, so only it restores the sent panel on return.
        if (serviceType == 1) {
            if (interestSent) {
                binding!!.rlIntersetSent.visibility = View.VISIBLE
                binding!!.tvDescription.visibility = View.GONE
            }
        }

    }

    /**
     * View memory is released only while attached to an activity.
     */
    override fun onStop() {
        super.onStop()
        if (activity != null) {
            CommonUtilities.getInstance().releaseViewMemory(binding!!.rootLayout)
        }
    }

    companion object {
        /**
         * Shared across every ServicesFragment instance, so once set it stays set for later
         * instances too.
         */
        var interestSent = false
    }
}
