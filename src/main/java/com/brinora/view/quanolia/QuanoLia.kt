/*
 * An activity that shows filter groups in an expandable list and lets the user change each filter
 * through a fragment shown in a full-width right-side drawer. openFilterFragment picks one of
 * three fragments by flag and opens the drawer. The fragment calls back onFilterSelected for
 * ranges, onValuePicked for lists or onFilterChanged to dismiss. The first two write keys and
 * display labels into the shared FilterConstants fields and refresh the adapter. WCSMViewModel
 * answers through update() with an ErrorHandler, a status string or a WCSM_SUBMIT_MODEL, which
 * switch between progress, list and retry views; onCreate must run first because it creates the
 * adapter and registers the observer.
 */
package com.brinora.view.quanolia

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import com.banglamatrimony.R
import com.brinora.data.model.WCSM_SUBMIT_MODEL
import com.google.gson.Gson
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.fragments.RefineSearchFragment
import com.brinora.ui.fragments.SearchFilterFragment
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.viewmodel.quanolia.WCSMViewModel
import app.quanolia.adapter.FilterConstants
import app.quanolia.adapter.QuanoLiaExpandableAdapter
import app.databinding.QuanoLiaBinding
import app.viewprofile.RefineSearchFragment as FilterListFragment
import java.util.Observable
import java.util.Observer

class QuanoLia : BaseScreenActivity(), Observer, FilterListFragment.FilterListener, SearchFilterFragment.FilterSelectionListener,
    RefineSearchFragment.RefineSearchListener {
    /**
     * The JVM getter is renamed because the property's default getter would be getBinding(), which
     * clashes with the explicit getBinding() below. The lazy block inflates the layout and sets it
     * as content view on first access, which happens in onCreate.
     */
    @get:JvmName("bindingValue")
    val binding: QuanoLiaBinding by lazy {
        DataBindingUtil.setContentView<QuanoLiaBinding>(this, R.layout.activity_whocan_see_me)
    }
    /**
     * Created in onCreate; update() checks isInitialized before using it, but the filter callbacks
     * assume it already exists.
     */
    private lateinit var wcsmAdapter: QuanoLiaExpandableAdapter
    /**
     * Built with the activity and only connected, as observer and lifecycle observer, in onCreate.
     */
    val viewModel: WCSMViewModel= WCSMViewModel()
    /**
     * Filled from the "pageFrom" intent extra, empty when absent; only "WCSM_MBRPEN" (any case)
     * sends the "wcsm_done" analytics event after a submit.
     */
    var pageFrom:String=""



    fun getBinding(): QuanoLiaBinding {
        return binding
    }

    /**
     * Codes come in From/To pairs: 49/50 for filter1 and 55/56 for filter55, compared as integers,
     * and 51/52 for filter2, compared as doubles. Each pair keeps From no greater than To.
     * Example: To is "5" and the user picks From "7", so From becomes 7 and To is raised to 7.
     * Picking To "3" while From is "7" copies From into To, giving 7 to 7.
     */
    override fun onFilterSelected(from: Int, priceId: String?, priceanyKey: String?) {
        CommonUtilities.getInstance().hideSoftKeyboard(this)
        if (binding.drawerLayout.isDrawerOpen(binding.overlayFrame)) {
            binding.drawerLayout.closeDrawer(binding.overlayFrame)
        }
        val keyID = priceId ?: "0"
        val keyAny = priceanyKey ?: ""
        when (from) {
            49 -> {
                FilterConstants.filter1FromKey = keyID
                FilterConstants.filter1FromValue = keyAny
                if (keyID.toInt() > FilterConstants.filter1ToKey.toInt()) {
                    FilterConstants.filter1ToKey = keyID
                    FilterConstants.filter1ToValue = keyAny
                }
            }

            50 -> {
                if (keyID.toInt() >= FilterConstants.filter1FromKey.toInt()) {
                    FilterConstants.filter1ToKey = keyID
                    FilterConstants.filter1ToValue = keyAny
                } else {
                    FilterConstants.filter1ToKey = FilterConstants.filter1FromKey
                    FilterConstants.filter1ToValue = FilterConstants.filter1FromValue
                }
            }

            51 -> {
                FilterConstants.filter2FromKey = keyID
                FilterConstants.filter2FromValue = keyAny
                // Parsed as doubles, so filter2 keys may carry decimals, e.g. "4.5" compares above
                // "4".
                if (keyID.toDouble() > FilterConstants.filter2ToKey.toDouble()) {
                    FilterConstants.filter2ToKey = keyID
                    FilterConstants.filter2ToValue = keyAny
                }
            }

            52 -> {
                if (keyID.toDouble() >= FilterConstants.filter2FromKey.toDouble()) {
                    FilterConstants.filter2ToKey = keyID
                    FilterConstants.filter2ToValue = keyAny
                } else {
                    FilterConstants.filter2ToKey = FilterConstants.filter2FromKey
                    FilterConstants.filter2ToValue = FilterConstants.filter2FromValue
                }
            }

            55 -> {
                FilterConstants.filter55FromKey = keyID
                FilterConstants.filter55FromValue = keyAny
                if (keyID.toInt() > FilterConstants.filter55ToKey.toInt()) {
                    FilterConstants.filter55ToKey = keyID
                    FilterConstants.filter55ToValue = keyAny
                }
            }

            56 -> {
                // A To key of "1" or "0" skips the comparison and stores "0"/"Any" as the To
                // value.
                if (!(keyID == "1" || keyID == "0")) {
                    if (keyID.toInt() >= FilterConstants.filter55FromKey.toInt()) {
                        FilterConstants.filter55ToKey = keyID
                        FilterConstants.filter55ToValue = keyAny
                    } else {
                        FilterConstants.filter55ToKey = FilterConstants.filter55FromKey
                        FilterConstants.filter55ToValue = FilterConstants.filter55FromValue
                    }
                } else {
                    FilterConstants.filter55ToKey = "0"
                    FilterConstants.filter55ToValue = "Any"
                }
            }
        }


        // Redraws the list so the group rows show the new labels.
        wcsmAdapter!!.notifyDataSetChanged()
    }

    /**
     * Hides the overlay, pops the top back-stack entry and closes the drawer; the code is not
     * used. Any exception is logged and not rethrown.
     */
    override fun onFilterChanged(from: Int) {
        try {
            binding.overlayFrame.visibility = View.GONE
            supportFragmentManager.popBackStack()
            if (binding.drawerLayout.isDrawerOpen(binding.overlayFrame)) {
                binding.drawerLayout.closeDrawer(binding.overlayFrame)
            }
        } catch (exp:Exception){
            ExceptionTrack.getInstance().TrackLog(exp)
        }
    }

    /**
     * Ids for codes 1, 2, 11 and 12 are kept as given; all others go through getAnyKey. Labels for
     * codes 1 and 2 are kept as given; all others go through addCommaSeparate. A null id leaves
     * key "0" and a null label leaves value "".
     */
    override fun onValuePicked(from: Int, idValue: String?, any: String?) {
        if (binding.drawerLayout.isDrawerOpen(binding.overlayFrame)) {
            binding.drawerLayout.closeDrawer(binding.overlayFrame)
        }
        var key = "0"
        if (idValue != null) {
            if (from == 1 || from == 2 || from == 11 || from == 12) {
                key = idValue
            } else {
                key = CommonUtilities.getInstance().getAnyKey(idValue)
            }
        }
        var value = ""
        if (any != null) {
            if (from == 1 || from == 2) {
                value = any
            } else {
                value = CommonUtilities.getInstance().addCommaSeparate(any)
            }
        }
        when (from) {
            1 -> {
                // The filter1 range arrives as "from~to" and both parts fill key and label alike.
                // Example: "18~30" sets From 18 and To 30. Any result that does not split into
                // exactly two parts sets both ends to "".
                val a = key.split("~").toTypedArray()
                val tag1 = if (a.size == 2) a[0] else ""
                FilterConstants.filter1FromKey = tag1
                FilterConstants.filter1FromValue = tag1
                val tag2 = if (a.size == 2) a[1] else ""
                FilterConstants.filter1ToKey = tag2
                FilterConstants.filter1ToValue = tag2
            }

            2 -> {
                // Key and label are both split on "to". Example: key "4to6" gives From "4" and To
                // "6". A side that does not split into exactly two parts gets "" for both of its
                // ends.
                val a = key.split("to").toTypedArray()
                val b = value.split("to").toTypedArray()
                FilterConstants.filter2FromKey = if (a.size == 2) a[0] else ""
                FilterConstants.filter2FromValue = if (b.size == 2) b[0] else ""
                FilterConstants.filter2ToKey = if (a.size == 2) a[1] else ""
                FilterConstants.filter2ToValue = if (b.size == 2) b[1] else ""
            }

            3 -> {
                FilterConstants.filter3Key = key
                FilterConstants.filter3Value = value
            }

            4 -> {
                FilterConstants.filter4Key = key
                FilterConstants.filter4Value = value
            }

            5 -> {
                FilterConstants.filter5Key = key
                FilterConstants.filter5Value = value
            }

            6 -> {
                FilterConstants.filter6Key = key
                FilterConstants.filter6Value = value
            }

            7 -> {
                FilterConstants.filter7Key = key
                FilterConstants.filter7Value = value
            }

            9 -> {
                FilterConstants.filter9Key = key
                FilterConstants.filter9Value = value
            }

            // Filter12 is cleared to empty strings here, while filter11 and both filter55 ends go
            // back to "0"/"Any".
            10 -> {
                FilterConstants.countryLivingKey = key
                FilterConstants.countryLivingValue = value

                // On selecting country, resetting the selections that depend on it
                FilterConstants.filter11Key = "0"
                FilterConstants.filter11Value = "Any"

                FilterConstants.filter12Key = ""
                FilterConstants.filter12Value = ""

                FilterConstants.filter55FromKey = "0"
                FilterConstants.filter55FromValue = "Any"

                FilterConstants.filter55ToKey = "0"
                FilterConstants.filter55ToValue = "Any"
            }

            11 -> {
                FilterConstants.filter11Key = key
                FilterConstants.filter11Value = value
                // only country 98 defaults the next selection to "Any"
                if (FilterConstants.countryLivingKey.contains("98")) {
                    FilterConstants.filter12Key = "0"
                    FilterConstants.filter12Value = "Any"
                } else {
                    FilterConstants.filter12Key = ""
                    FilterConstants.filter12Value = ""
                }
            }

            12 -> {
                FilterConstants.filter12Key = key
                FilterConstants.filter12Value = value
            }

            13 -> {
                FilterConstants.filter13Key = key
                FilterConstants.filter13Value = value
            }

            147 -> {
                FilterConstants.filter147Key = key
                FilterConstants.filter147Value = value
            }

            149 -> {
                FilterConstants.filter149Key = key
                FilterConstants.filter149Value = value
            }

            145 -> {
                FilterConstants.filter145Key = key
                FilterConstants.filter145Value = value
            }

            146 -> {
                FilterConstants.filter146Key = key
                FilterConstants.filter146Value = value
            }

            150 -> {
                FilterConstants.filter150Key = key
                FilterConstants.filter150Value = value
            }

            131 -> {
                // splitValue holds the key parts and splitKey the label parts. One part sets only
                // the From end, two set both, and extra parts are ignored.
                val splitValue = key.split("~").toTypedArray()
                val splitKey = value.split("~").toTypedArray()
                for (i in splitValue.indices) {
                    if (i == 0) {
                        FilterConstants.filter55FromKey = splitValue[0]
                        FilterConstants.filter55FromValue = splitKey[0]
                    }
                    if (i == 1) {
                        FilterConstants.filter55ToKey = splitValue[1]
                        FilterConstants.filter55ToValue = splitKey[1]
                    }
                }
            }
            // Code 118 writes into the same filter13 fields as code 13.
            118 -> {
                FilterConstants.filter13Key = key
                FilterConstants.filter13Value = value
            }
            122 -> {
                FilterConstants.filter122Key = key
                FilterConstants.filter122Value = value
            }
            135 -> {
                FilterConstants.filter135Key = key
                FilterConstants.filter135Value = value
            }
            136 -> {
                FilterConstants.filter136Key = key
                FilterConstants.filter136Value = value
            }
            101 -> {
                FilterConstants.filter101Key = key
                FilterConstants.filter101Value = value
            }
        }

        // Redraws the list so the changed values appear.
        wcsmAdapter!!.notifyDataSetChanged()
    }

    /**
     * The arguments carry the flag, the current key and "from"="wcsm". Flags 49–52, 55 and 56 open
     * SearchFilterFragment, 118 opens RefineSearchFragment, and every other flag opens the list
     * fragment with this activity as its listener. The new fragment replaces whatever is in
     * rightFragContainer.
     */
    fun openFilterFragment(flag: Int, key: String) {
        try {
            val args: Bundle = Bundle()
            args.putInt(getString(R.string.flag), flag)
            // Spaces are stripped so a key like "1, 2" is passed as "1,2".
            args.putString("selectedKey", key.replace(" ", ""))
            args.putString("from","wcsm")

            val manager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = manager.beginTransaction()


            if (flag == 55 || flag == 56 || (flag in 49..52)) {
                val searchFilterFragment = SearchFilterFragment()
                searchFilterFragment.arguments = args
                fragmentTransaction.replace(R.id.rightFragContainer, searchFilterFragment, null)
                // The current country key is copied into Constants before the range fragment is
                // shown.
                Constants.serverCountryLiving = FilterConstants.countryLivingKey
            } else if (flag == 118) {
                val refineSearchfragment = RefineSearchFragment()
                refineSearchfragment.arguments = args
                fragmentTransaction.replace(R.id.rightFragContainer, refineSearchfragment, null)
            } else {
                val filterListFragment = FilterListFragment()
                filterListFragment.arguments = args
                filterListFragment.listener = this
                fragmentTransaction.replace(R.id.rightFragContainer, filterListFragment, null)
            }
            fragmentTransaction.commit()

            // The drawer is locked closed in onCreate, which only stops user swipes. Opening it
            // from code here still works, and bringToFront keeps the overlay above the list.
            binding.overlayFrame.bringToFront()
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            binding.drawerLayout.openDrawer(binding.overlayFrame)
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }

    /**
     * Only result code 1000 reloads data; the request code is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000) {
            viewModel.apiCall()
        }
    }

    /**
     * Back first closes an open filter drawer and only leaves the screen when the drawer is
     * already closed.
     */
    override fun onBackPressed() {

        if (binding.drawerLayout.isDrawerOpen(binding.overlayFrame)) {
            binding.drawerLayout.closeDrawer(binding.overlayFrame)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first binding access here inflates the layout, so it comes before any view is touched.
     * The screen starts with the progress frame visible and the list and retry button hidden until
     * update() reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        // Registers as a java.util.Observer so the view model's notifications reach update(). The
        // lifecycle registration lets the view model receive this activity's lifecycle events.
        viewModel.addObserver(this)
        this.lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.dimView.findViewById(R.id.toolbar))
        val ab = this.supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setHomeButtonEnabled(true)
        ab?.setDisplayShowTitleEnabled(false)
        binding.dimView.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.WCSM_TITLE)
        CommonUtilities.getInstance().setTransition(this,0)

        binding.actionButton.visibility = View.GONE

        binding.contentFrame.visibility = View.VISIBLE
        binding.expandableList.visibility = View.GONE

        wcsmAdapter = QuanoLiaExpandableAdapter(this,viewModel.headers)

        binding.expandableList.setAdapter(wcsmAdapter)
        binding.expandableList.isNestedScrollingEnabled = true

        // The overlay is widened to the full screen width so the filter drawer covers the whole
        // screen. Locking it closed means it opens only through openFilterFragment.
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val params = binding.overlayFrame.layoutParams as DrawerLayout.LayoutParams
        params.width = displayMetrics.widthPixels
        binding.overlayFrame.layoutParams = params
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.overlayFrame)
        // The retry button reuses onFilterChanged, which hides the overlay and closes the drawer,
        // and then requests the data again.
        binding.actionButton.setOnClickListener {
            onFilterChanged(0)
            viewModel.apiCall()
        }

        FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(this,resources.getString(R.string.screen_wcsm))

        // Read last, so it is empty during the rest of onCreate.
        pageFrom = intent.getStringExtra("pageFrom") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passes 1 here, while onCreate passes 0.
        CommonUtilities.getInstance().setTransition(this,1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Groups 0 and 1 are expanded only when there are more than two headers, which keeps
        // expandGroup away from missing indexes.
        if (viewModel.headers.size > 2) {
            binding!!.expandableList.expandGroup(0)
            binding!!.expandableList.expandGroup(1)
        }
    }

    /**
     * Every call first hides the progress frame and retry button and shows the list, then each
     * branch adjusts. Request type 20118 only shows a toast, and its error is cast to String. Any
     * other error shows the retry button and a message in the toolbar title. An Int error is read
     * as a string resource id, a String is shown as is, and anything else shows the
     * connection-timeout text.
     */
    override fun update(observable: Observable?, data: Any?) {
        binding.contentFrame.visibility = View.GONE
        binding.actionButton.visibility = View.GONE

        binding.expandableList.visibility = View.VISIBLE
        if (data is ErrorHandler) {
            val error = data as ErrorHandler
            if(error.reqType == 20118) {
                CommonUtilities.getInstance().displayToastMessage(error.error as String, this)
            }else{
                binding.actionButton.visibility = View.VISIBLE
                binding.toolbarLayout.titleText.visibility = View.VISIBLE

                binding.toolbarLayout.titleText.text = when (error.error) {
                    is Int -> getString(error.error as Int)
                    is String -> error.error as String
                    else -> getString(R.string.connection_timeout)
                }
            }
        } else if (data is String) {
            when (data) {
                "UpdateAdapter" -> {
                    // A "UpdateAdapter" message can come before onCreate has built the adapter, so
                    // it is ignored until then.
                    if (::wcsmAdapter.isInitialized) {
                        wcsmAdapter.notifyDataSetChanged()
                        binding.expandableList.expandGroup(0)
                        binding.expandableList.expandGroup(1)
                    }
                }
                "show_progress" -> {
                    // The progress frame is shown again, while the list stays visible from the
                    // first lines of this method.
                    binding.contentFrame.visibility = View.VISIBLE

                }
            }
        }else if (data is WCSM_SUBMIT_MODEL) {
            // The submit response's showpopup part is turned into JSON and passed, with 3, to
            // quanoLiaPopup.
            val helper = Gson()
            CommonUtilities.getInstance().quanoLiaPopup(this,  3, helper.toJson(data.showpopup))
            if (pageFrom.equals("WCSM_MBRPEN", ignoreCase = true)) {
                CommonServiceCodes.getInstance().commonFATrack(this, "wcsm_done", "screen_wcsm", pageFrom)
            }
        }
    }
}
