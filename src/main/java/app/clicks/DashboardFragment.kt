/*
 * Hosts a dashboard list: a RecyclerView fed by DashboardAdapter, with results from
 * DashboardViewmodel arriving through java.util.Observer in update. Loading is staged:
 * refreshContent sends request 204 when Constants.IS_DASH_REFRESH is set, and the first downward
 * scroll requests sections 5 up to totalDashViews. A DashboardModel result fills row viewType - 1;
 * an error shows the timeout panel, shows a toast or drops a row; an Int result rebuilds the PCS
 * row. onResult turns row actions into screen launches or text updates, and actions that launch a
 * screen set IS_DASH_REFRESH so the next onResume reloads everything. Touch and scroll flags
 * decide when swipe-to-refresh is enabled.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.databinding.RefreshListBinding
import app.listener.ResultCallback
import app.listener.ResultListener

import com.banglamatrimony.R
import com.brinora.data.model.DashboardModel
import com.brinora.ui.activities.EditProfileActivity
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.view.trustbagde.TrustBadgeActivity
import com.brinora.viewmodel.dashboard.DashboardViewmodel

import java.util.Observable
import java.util.Observer

class DashboardFragment : Fragment(), Observer, ResultCallback, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val DEFAULT_ROW_TYPE = 0
    }

    lateinit var binding: RefreshListBinding
    lateinit var adapter: DashboardAdapter
    /**
     * Set once the remaining sections are requested so scrolling does not send them again; a full
     * reload in refreshContent also sets it, so afterwards the scroll listener fires only through
     * forceReload.
     */
    private var loadMoreTriggered = false
    private var forceReload = false
    /**
     * True after any touch on the list and cleared by onRefresh; while false, every scroll event
     * snaps the list back to item 0.
     */
    private var userTouched = false
    /**
     * Written by the scroll listener when nothing is above the first row; the touch listener reads
     * it to enable swipe-to-refresh and then clears it.
     */
    private var atTop = false
    lateinit var linearLayoutManager: LinearLayoutManager
    private val pendingViews = LinkedHashMap<Any, Any>()
    /**
     * Observed twice: as an Observable through addObserver and as a lifecycle observer, both
     * registered in onCreateView.
     */
    val dashboardViewModel = DashboardViewmodel()
    var dashboardItems = arrayListOf<DashboardModel>()

    /**
     * Dispatches on the action code from a dashboard row; unknown codes do nothing. Codes that
     * open another screen set IS_DASH_REFRESH first, while text codes send the typed value through
     * the view model and wait for update. Each accepted action also sends an analytics event.
     */
    override fun onResult(value: String, type: String) {
        when (type) {
            "AF" -> {
                Constants.IS_DASH_REFRESH = true
                startActivity(Intent(context, EditProfileActivity::class.java).putExtra("title", resources.getString(R.string.vp_aboutmyfamily_title)).putExtra("logo", 2131231563)
                        .putExtra("fabAction", "About_family").putExtra("requestFor", 2059))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_aboutfamily, R.string.screen_dashboard)
            }
            "AP" -> {
                Constants.IS_DASH_REFRESH = true
                startActivity(Intent(context, EditProfileActivity::class.java).putExtra("title", resources.getString(R.string.vp_aboutmypartner_title)).putExtra("logo", 2131231563)
                        .putExtra("fabAction", "About_family").putExtra("requestFor", 2062))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_aboutpartner, R.string.screen_dashboard)
            }
            "TB" -> {
                startActivity(Intent(context, TrustBadgeActivity::class.java))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_trustbadge, R.string.screen_dashboard)
            }
            "EDU" -> {
                // Accepts only values with at least five characters after trimming: "  abc  "
                // trims to 3 and shows the toast, "hello" passes. The progress dialog opened here
                // is closed in update, on success or on failure.
                if (value.isNotEmpty() && value.trim().length > 4) {
                    CommonUtilities.getInstance().showProgressDialog(context, "Updating Details")
                    dashboardViewModel.sendRequest(201, value)
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_interoedution, R.string.screen_dashboard)
                } else {
                    CommonUtilities.getInstance().displayToastMessage("Enter minimum 5 characters", context)
                }
            }
            "HORO" -> {
                Constants.IS_DASH_REFRESH = true
                startActivity(CommonServiceCodes.getInstance().CommonLanding(context, "5", Constants.MATRIID))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_horogenerate, R.string.screen_dashboard)
            }
            "OCCU" -> {
                if (value.isNotEmpty() && value.trim().length > 4) {
                    CommonUtilities.getInstance().showProgressDialog(context, "Updating Details")
                    // Same check as EDU with request code 200; a failure for codes 200 to 203
                    // comes back to update as an ErrorHandler and is shown as a toast.
                    dashboardViewModel.sendRequest(200, value)
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_interoccupation, R.string.screen_dashboard)
                } else {
                    CommonUtilities.getInstance().displayToastMessage("Enter minimum 5 characters", context)
                }
            }
            "STAR" -> {
                Constants.IS_DASH_REFRESH = true
                startActivity(CommonServiceCodes.getInstance().CommonLanding(context, "7", Constants.MATRIID))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_interstar, R.string.screen_dashboard)
            }
            "OCCUF" -> {
                if (value.isNotEmpty() && value.trim().length > 4) {
                    CommonUtilities.getInstance().showProgressDialog(context, "Updating Details")
                    dashboardViewModel.sendRequest(202, value)
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_interfatheroccupation, R.string.screen_dashboard)
                } else {
                    CommonUtilities.getInstance().displayToastMessage("Enter minimum 5 characters", context)
                }
            }
            "OCCUM" -> {
                if (value.isNotEmpty() && value.trim().length > 4) {
                    CommonUtilities.getInstance().showProgressDialog(context, "Updating Details")
                    dashboardViewModel.sendRequest(203, value)
                    CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_intermotheroccupation, R.string.screen_dashboard)
                } else {
                    CommonUtilities.getInstance().displayToastMessage("Enter minimum 5 characters", context)
                }
            }
            "PHOTO" -> {
                Constants.IS_DASH_REFRESH = true
                startActivity(Intent(context, ManagePhotosActivity::class.java))
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_dashboard, R.string.action_addphoto, R.string.screen_dashboard)
            }
        }
    }

    /*
        called on pull to refresh
     */
    override fun onRefresh() {
        // Clearing userTouched makes scroll events reset to the top until the next touch, and
        // setting the flag forces refreshContent into a full reload.
        userTouched = false
        Constants.IS_DASH_REFRESH = true
        // Turning the spinner on before refreshContent makes it skip the separate progress bar.
        binding.swipeRefresh.isRefreshing = true
        refreshContent()
    }

    /*
        reloads the whole dashboard when flagged, otherwise refreshes the listing and communication rows
     */
    fun refreshContent() {
        // Full reload: hides the list, empties the adapter items and view model state, then
        // requests 204. The flag is cleared so the next onResume does not repeat it; the list
        // becomes visible again only in update.
        if (Constants.IS_DASH_REFRESH) {
            if (!binding.swipeRefresh.isRefreshing)
                binding.progressBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            adapter.items.clear()
            dashboardViewModel.clearConstant()
            dashboardViewModel.sendRequest(204, "")
            Constants.IS_DASH_REFRESH = false
            loadMoreTriggered = true
        } else {
            // Light path: refreshes local data, and only if a request 105 result was recorded
            // since the last run does it copy Constants.alllistdata and communicationList into the
            // nested adapters.
            dashboardViewModel.refreshLocalData()
            if (DashboardViewmodel.activityResult == 105) {
                adapter.getListingAdapter()?.let {
                    // Lists are cleared and refilled in place, so each nested adapter keeps its
                    // own list object; a null list skips addAll through the safe call.
                    if (it.listItem != null && it.listItem!!.isNotEmpty()) {
                        it.listItem!!.clear()
                    }
                    it.listItem?.addAll(Constants.alllistdata)
                    it.notifyDataSetChanged()
                }
                adapter.getCommunicationAdapter()?.let {
                    if (it.listItems != null && it.listItems!!.isNotEmpty()) {
                        it.listItems?.clear()
                    }
                    it.listItems?.addAll(Constants.communicationList)
                    it.notifyDataSetChanged()
                }
                adapter.getCommunicationBannerAdapter()?.let {
                    it.notifyDataSetChanged()
                }
            }
            // Reset on every light refresh so one activity result triggers at most one rebuild.
            DashboardViewmodel.activityResult = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only records the result; the rebuild happens in refreshContent on the following
        // onResume.
        if (requestCode == 105) {
            DashboardViewmodel.activityResult = 105
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.linearLayoutManager = layoutManager
        binding.recyclerView.layoutManager = layoutManager

        // context!! throws if the fragment is not attached, and the host context must implement
        // ResultListener or the cast fails. The adapter receives dashboardItems itself as its
        // list.
        adapter = DashboardAdapter(dashboardItems, context!!, this, context!! as ResultListener)

        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark)
        binding.swipeRefresh.setOnRefreshListener(this)
        // Starts disabled; the listeners below enable it only after the user has touched the list
        // while it sits at the top.
        binding.swipeRefresh.isEnabled = false
        binding.onRetry()
        dashboardViewModel.addObserver(this)
        // The progress bar state matches whether onResume's refreshContent will do a full reload.
        if (Constants.IS_DASH_REFRESH) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
        lifecycle.addObserver(dashboardViewModel)

        binding.connectionTimeout.contentLayout.setOnClickListener(SettingsClickListener(1, this))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                /*
                   Request the remaining dashboard sections (5 up to the last) on the first scroll or after a reload
                 */
                if (!loadMoreTriggered && dy > 50 || forceReload) {
                    val totalDview = dashboardViewModel.totalDashViews
                    for (i in 5..totalDview) {
                        dashboardViewModel.sendRequest(i, "")
                    }

                    loadMoreTriggered = true
                    forceReload = false
                }

                // canScrollVertically(-1) is false when there is no content above, meaning the
                // list is at its top.
                if (!recyclerView.canScrollVertically(-1)) {
                    atTop = true
                } else
                    atTop = false
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                // Three cases: touched and at top enables refresh; never touched scrolls back to
                // item 0; touched but away from the top disables refresh and stops any spinner.
                if (atTop && userTouched) {
                    binding.swipeRefresh.isEnabled = true
                } else if (!userTouched) {
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    binding.swipeRefresh.isEnabled = false
                    binding.swipeRefresh.isRefreshing = false
                }

            }
        })

        /*
          On touch swipe control
        */
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Any event, even a plain press, counts as a touch.
                userTouched = true

                linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                if (atTop && userTouched) {
                    binding.swipeRefresh.isEnabled = true
                    // Clearing atTop means the scroll listener must see the top again before the
                    // next enable here.
                    atTop = false
                }

                // During a move the parents are asked not to intercept, so the list keeps the
                // drag; up and cancel release that hold.
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        v!!.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        v!!.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        v!!.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Passing the event on to onTouchEvent keeps the RecyclerView's normal scrolling,
                // and its result becomes this listener's result.
                return v?.onTouchEvent(event) ?: true
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pendingViews.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return, choosing a full or light refresh from
        // IS_DASH_REFRESH.
        refreshContent()
    }

    // Content Loading
    override fun update(observable: Observable?, data: Any?) {
        // Results can arrive after the fragment detaches; a null context skips all UI work. Any
        // result first clears the spinners, timeout panel, dialog and keyboard.
        if (context != null) {
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.connectionTimeout.contentLayout.visibility = View.GONE
            CommonUtilities.getInstance().cancelProgressDialog(context)
            CommonUtilities.getInstance().hideSoftKeyboard(context as Activity)
            when {
                data is DashboardModel -> {
                    // viewType counts from one, so viewType 3 fills adapter slot 2.
                    adapter.updateItem(data.viewType - 1, data)
                }
                data is ErrorHandler -> {
                    // A failed 204 full load shows the timeout panel, with the message given
                    // either as text or as a string resource id.
                    if (data.reqType == 204) {
                        binding.connectionTimeout.contentLayout.visibility = View.VISIBLE
                        if (data.error is String) {
                            binding.connectionTimeout.titleText.setText(data.error as String)
                        } else if (data.error is Int) {
                            binding.connectionTimeout.titleText.setText(getString(data.error as Int))
                        }
                    } else if (data.reqType == 201 || data.reqType == 200 || data.reqType == 202 || data.reqType == 203) {
                        when {
                            data.error is String -> Toast.makeText(context, data.error as String, Toast.LENGTH_SHORT).show()
                            data.error is Int -> Toast.makeText(context, getString(data.error as Int), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Any other failed request removes its row with the same mapping as
                        // updateItem; reqType 6 removes slot 5.
                        adapter.removeItem(data.reqType - 1)
                    }
                }
                data is Int -> {
                    // An Int equal to pcsViewType means the PCS list changed; nothing happens if
                    // getDashItemAdapter returns null.
                    if (data == DashboardViewmodel.pcsViewType) {
                        adapter.getDashItemAdapter()?.let {
                            it.dashModel.list.clear()
                            val list = dashboardViewModel.getPcsList()
                            if (list.isNotEmpty()) {
                                val pcsDetails = DashboardModel(DashboardViewmodel.pcsViewType, list, true, R.string.dash_pcs_title)
                                adapter.updateItem(DashboardViewmodel.pcsViewType - 1, pcsDetails)
                                adapter.getDashItemAdapter()?.notifyDataSetChanged()
                            } else if(DashboardViewmodel.pcsViewType != 0) {
                                adapter.removeItem(DashboardViewmodel.pcsViewType - 1)
                                DashboardViewmodel.pcsViewType = 0
                            }
                        }
                    }
                }
            }
        }
    }


}
