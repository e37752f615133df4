/*
 * Loads the upgrade plans and lets the member buy one or leave. onCreate ties the view model to
 * the activity as an observed source and a lifecycle observer, shows the promo message and photo,
 * and posts request 20124 with the view model as listener. The view model passes answers, clicks
 * and errors back through update. A plan answer builds three pager tabs over one shared plan list,
 * and a click either buys the open tab's plan through PaymentCardsActivity or opens the offers
 * list. The back press shows the exit popup until the member has used it, and the popup's answer
 * closes the page.
 */
package com.brinora.view.payment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.clicks.ActionClickListener
import app.clicks.SettingsClickListener
import app.databinding.UpgradePaymentBinding
import app.payment.listeners.UpgradeGatewayCheckTask
import app.payment.listeners.UpgradeTabSelectionListener
import app.viewprofile.PaymentSliderFragment
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.MemberShipDetails
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.PaymentCardsActivity
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.payment.UpgradePaymentViewModel
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Observable
import java.util.Observer
import java.util.Timer

/**
 * The upgrade page a contextual promo opens (extras message and memberPhoto, shown at the top):
 * the plans (service 20124) in one tab per validity (3, 6 and 12 months), each tab a
 * PaymentSliderFragment whose Pay now opens the web payment page. Buy now pays for the
 * recommended plan of the open tab; compare opens all the membership offers. Leaving the first
 * time shows an exit popup whose call request goes out as service 20022 (SettingsClickListener)
 * and whose other button just leaves (ActionClickListener).
 */
class UpgradePayment : BaseScreenActivity(), Observer {

    /**
     * Null until setContentView in onCreate; every later use forces it with !!.
     */
    var binding: UpgradePaymentBinding? = null
    var viewModel: UpgradePaymentViewModel? = null
    /**
     * Copied from Constants when the page is created, so a later change to that constant does not
     * reach loadPlans.
     */
    var matriId: String? = null
    /**
     * The popup last built by onBackPressed; onExitAnswer dismisses it.
     */
    var exitDialog: Dialog? = null
    /**
     * Filled from the 20124 answer. All three tabs share this one list, and buySelectedPlan
     * filters it by days.
     */
    var plans: ArrayList<MemberShipDetails> = arrayListOf()
    var gatewayTimer: Timer? = null
    /**
     * tabTitles and tabDays are parallel: tab 0 is 90 days, tab 1 is 180 and tab 2 is 365. The tab
     * count comes from tabTitles.
     */
    val tabTitles = intArrayOf(R.string.plan_tab_three_months, R.string.plan_tab_six_months, R.string.plan_tab_twelve_months)
    val tabDays = arrayOf("90", "180", "365")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_payment)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar2))
        setToolbarTitle(getString(R.string.upgrade_title))
        viewModel = UpgradePaymentViewModel()
        // Registered as an Observer so the view model's news reaches update, and on the lifecycle
        // so the view model follows the activity's states.
        viewModel!!.addObserver(this)
        lifecycle.addObserver(viewModel!!)
        binding!!.setViewModel(viewModel)
        matriId = Constants.MATRIID
        // Opened from a contextual promo: its message and the member's photo head the page.
        binding!!.upgradeText.text = intent.getStringExtra("message")
        CommonUtilities.getInstance().loadGlideImage(this, intent.getStringExtra("memberPhoto"), binding!!.profileImageView, -1, R.drawable.no_image, 1, true, true)
        // Plans load as soon as the page is built; the result arrives later through update.
        loadPlans()
    }

    fun loadPlans() {
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            // With no network only a toast shows, and the tabs stay empty.
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        binding!!.pbUpgradePayment.visibility = View.VISIBLE
        val params = ArrayList<String>()
        // matriId is set in onCreate, so !! throws if this runs before onCreate.
        params.add(matriId!!)
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
        val call = viewModel!!.apiServices.getStringData(
            UrlGenerator.getRetrofitRequestUrlForPost(20124),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20124)
        )
        // The view model's listener receives the answer, not this activity, and passes it on to
        // update.
        RetrofitConnect.getInstance().AddToEnqueue(call, viewModel!!.responseListener, 20124)
    }

    /** The view model's news: a clicked view, an answer (plans or the exit popup's), or an error. */
    override fun update(o: Observable?, arg: Any?) {
        // A JSON answer without MEMBERSHIPDETAILS is treated as the exit popup's answer. Any other
        // argument, including null, is an error: the spinner and the progress dialog close and a
        // toast shows.
        when (arg) {
            is View -> onViewClicked(arg)
            is JSONObject -> if (arg.has("MEMBERSHIPDETAILS")) showPlans(arg) else onExitAnswer(arg)
            else -> {
                binding!!.pbUpgradePayment.visibility = View.GONE
                CommonUtilities.getInstance().cancelProgressDialog(this)
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this)
            }
        }
    }

    fun showPlans(answer: JSONObject) {
        binding!!.pbUpgradePayment.visibility = View.GONE
        try {
            // Cleared before parsing, so a second answer replaces the list. A failure partway
            // through leaves it partly filled.
            plans.clear()
            // The web payment page the plans' Pay now buttons open (PaymentAdapter).
            Constants.PAYMENT_SEC_PAGE = answer.optString("PAYMENTSECPAGE")
            // getJSONArray throws when MEMBERSHIPDETAILS is not an array, which ends in the catch
            // below.
            val list = answer.getJSONArray("MEMBERSHIPDETAILS")
            val gson = Gson()
            for (i in 0 until list.length()) {
                // Gson parses each object from its JSON text into MemberShipDetails.
                plans.add(gson.fromJson(list.getJSONObject(i).toString(), MemberShipDetails::class.java))
            }
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the
            // others stay started.
            binding!!.upgradePaymentPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    val fragment = PaymentSliderFragment()
                    val args = Bundle()
                    args.putString("position", position.toString())
                    // Every page gets the whole list; only its position, given as a string, tells
                    // the pages apart.
                    args.putParcelableArrayList("Member_Ship", plans)
                    fragment.arguments = args
                    return fragment
                }

                // Always three tabs, however many plans arrive.
                override fun getCount(): Int = tabTitles.size

                override fun getPageTitle(position: Int): CharSequence = getString(tabTitles[position])
            }
            val tabs = binding!!.tlUpgradePayment
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom views can only
            // be set after it.
            tabs.setupWithViewPager(binding!!.upgradePaymentPager)
            for (i in 0 until tabs.tabCount) {
                // Inflated without a parent because the tab takes it as its custom view.
                val tabView = LayoutInflater.from(this).inflate(R.layout.upgrade_tab_item, null)
                tabView.findViewById<TextView>(R.id.tv_tab_text).text = getString(tabTitles[i])
                tabs.getTabAt(i)!!.customView = tabView
            }
            // The listener only hears of later changes, so it is called once by hand for every tab
            // to style the selected one and the rest.
            val listener = UpgradeTabSelectionListener(this)
            tabs.addOnTabSelectedListener(listener)
            for (i in 0 until tabs.tabCount) {
                if (i == tabs.selectedTabPosition) listener.onTabSelected(tabs.getTabAt(i)) else listener.onTabUnselected(tabs.getTabAt(i))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this)
        }
    }

    fun onViewClicked(view: View) {
        // Buy now and pay buy the plan, compare and plan open the offers, and any other id scrolls
        // the middle section to the top offset of textView17.
        when (view.id) {
            R.id.buyNowBtn, R.id.txtPay -> buySelectedPlan()
            R.id.compareAllPlansBtn, R.id.txtPlane ->
                startActivity(Intent(this, PaymentOffersActivityNew::class.java).putExtra("paymentPack", 1).putExtra("activity", "UpgradePayment"))
            else -> binding!!.middleLayout.smoothScrollTo(0, findViewById<View>(R.id.textView17).top)
        }
    }

    /** Pays for the recommended plan of the open tab (the first one when none is recommended). */
    fun buySelectedPlan() {
        // The pager position picks the days; for example, page 1 looks for plans with VALIDDAYS
        // 180.
        val days = tabDays[binding!!.upgradePaymentPager.currentItem]
        val tabPlans = plans.filter { it.VALIDDAYS == days }
        // A plan counts as recommended when RECOMMENDTAG is anything but 0. With no plans for the
        // tab the method returns and nothing opens.
        val plan = tabPlans.firstOrNull { it.RECOMMENDTAG != "0" } ?: tabPlans.firstOrNull() ?: return
        // The plan's fields go in under the keys the payment screen's HashMap uses, with
        // PRODUCT_ID stored as PRODUCTID.
        val packageData = HashMap<String, String>()
        packageData["NAME"] = plan.NAME
        packageData["VALIDMONTHS"] = plan.VALIDMONTHS
        packageData["VALIDDAYS"] = plan.VALIDDAYS
        packageData["OFFERAVAILABLE"] = plan.OFFERAVAILABLE
        packageData["PHONECOUNT"] = plan.PHONECOUNT
        packageData["SMSCOUNT"] = plan.SMSCOUNT
        packageData["RATE"] = plan.RATE
        packageData["OFFERRATE"] = plan.OFFERRATE
        packageData["PRODUCTID"] = plan.PRODUCT_ID
        val payBundle = Bundle()
        payBundle.putSerializable("HashMap", packageData)
        payBundle.putString("currency", plan.CURRENCY)
        // Saved into the global field as well, before the payment screen starts.
        Constants.PAY_PRODUCT_ID = plan.PRODUCT_ID
        startActivity(Intent(this, PaymentCardsActivity::class.java).putExtra("payBundle", payBundle))
    }

    /** The exit popup's call request was answered: the popup closes and so does the page. */
    fun onExitAnswer(answer: JSONObject) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        exitDialog?.dismiss()
        // Only the toast depends on the code; the page closes either way.
        if (answer.optString("RESPONSECODE") == "200") {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.exit_popup_thanks), this)
        } else {
            CommonUtilities.getInstance().displayToastMessage(answer.optString("ERRORDESC", getString(R.string.vp_commom_error_600)), this)
        }
        navigateBack()
    }

    override fun onBackPressed() {
        // Once the preference ExitPopupClicked is 1 the popup is skipped and back leaves at once.
        // This class only reads that value.
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "ExitPopupClicked") == "1") {
            navigateBack()
            return
        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.upgrade_exit_popup)
        dialog.findViewById<View>(R.id.exit_request_call).setOnClickListener(SettingsClickListener(3, this))
        dialog.findViewById<View>(R.id.exit_no_thanks).setOnClickListener(ActionClickListener(1, this))
        // Kept so onExitAnswer can dismiss the popup. Each back press builds a new dialog and
        // replaces this reference.
        exitDialog = dialog
        dialog.show()
    }

    fun navigateBack() {
        finish()
        // The transition is applied after finish starts closing the page.
        CommonUtilities.getInstance().setTransition(this, 1)
    }

    /** Back from a payment page: once no gateway is open any more, the payment visit is reported. */
    override fun onRestart() {
        super.onRestart()
        // A pending check is cancelled first, so only one runs, one second after the return.
        gatewayTimer?.cancel()
        // A cancelled Timer cannot schedule again, so each return needs a new one.
        gatewayTimer = Timer()
        gatewayTimer!!.schedule(UpgradeGatewayCheckTask(this), 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending gateway check so it cannot run against a destroyed activity.
        gatewayTimer?.cancel()
        // Removes the Observer link that onCreate added.
        viewModel?.deleteObserver(this)
    }
}
