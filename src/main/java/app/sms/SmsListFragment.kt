/*
 * Shows a paged list of communication records for one mode (0 for received, 1 for sent), loading
 * pages through SMSHistoryViewModel and getting the results back through the java.util.Observer
 * callback update. onCreateView sets up the RecyclerView and requests the first page. Scrolling to
 * the bottom requests the next page. update sorts each result by its map key: "smsList" for a
 * first page, "smsListScroll" for later pages, and "error". Rows are kept in the shared
 * Constants.communicationList, which the fragment fills, clears and signals to the adapter.
 * isRequestPending gates further loads, and setCommunicationMode resets paging before fetching
 * again.
 */
package app.sms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerProgressBinding
import app.listener.SpacingItemDecoration
import app.listener.SmsItemListener
import com.banglamatrimony.R
import com.brinora.data.model.CommunicationModel
import com.brinora.helpers.CustomTextView
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.viewmodel.smsHistory.SMSHistoryViewModel
import java.util.Observable
import java.util.Observer

/**
 * The unchecked casts of the observer argument to Map<String, Any> in update are the reason for
 * this suppression.
 */
@Suppress("UNCHECKED_CAST")
class SmsListFragment : Fragment(), SmsItemListener, Observer {

    /**
     * This is a public lateinit field, so any use before onCreateView has run throws.
     */
    lateinit var dataBinding: RecyclerProgressBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * It is true while a fetch is outstanding. It also stays true after an empty or rejected page,
     * so scrolling stops asking for more. Only a non-empty page clears it.
     */
    private var isRequestPending: Boolean = false
    /**
     * This is the first visible index, shown 1-based in emptyText while scrolling.
     */
    private var currentPosition: Int = 0
    internal lateinit var smsListviewAdapter: SmsListAdapter
    /**
     * It must be set before onCreateView to choose the first fetch. Only 0 and 1 lead to a fetch,
     * and showNoData treats any value other than 0 as sent.
     */
    var smsMode: Int = MODE_RECEIVED
    private lateinit var smsHistoryViewModel: SMSHistoryViewModel
    private var resultMap = LinkedHashMap<Any, Any>()
    /**
     * It starts at 1 and is pre-incremented for each scroll load. setCommunicationMode resets it.
     * update uses the value 1 to decide between attaching the adapter and notifying it.
     */
    private var pageNumber = 1
    /**
     * This comes from the "from" argument and is forwarded unchanged to the profile screen.
     */
    private var communicationFrom: String = ""

    override fun onMessageDismissed(message: String) {}

    companion object {
        const val MODE_RECEIVED: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment hands the root back from this method.
        dataBinding = DataBindingUtil
            .inflate(inflater, R.layout.mvvm_sms_list, container, false)

        // A new view model is made for each view creation, and the fragment registers itself so
        // that update receives the fetch results.
        smsHistoryViewModel = SMSHistoryViewModel()
        smsHistoryViewModel.addObserver(this)

        // The layout manager is kept in a field because onScrolled reads visible positions from
        // it.
        linearLayoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        val spacingInPixels: Int = resources.getDimension(R.dimen._2sdp).toInt()
        dataBinding.recyclerView.addItemDecoration(SpacingItemDecoration(spacingInPixels))
        dataBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        dataBinding.recyclerView.setHasFixedSize(true)
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager)

        // The adapter is created here, but it is attached to the RecyclerView only when the first
        // page arrives in update.
        smsListviewAdapter = SmsListAdapter(context = requireContext(),this)

        arguments?.apply {
            if (containsKey("from")) {
                communicationFrom = getString("from")!!
            }
        }

        dataBinding.emptyText.visibility = View.GONE
        // emptyText doubles as a position indicator: it is shown while the list moves and hidden
        // once scrolling goes idle.
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dataBinding.emptyText.visibility = View.GONE
                } else {
                    dataBinding.emptyText.visibility = View.VISIBLE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // This guards against callbacks arriving after the fragment has been detached,
                    // since resources and activity are used below.
                    if (isAdded && ::smsListviewAdapter.isInitialized) {
                        currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        // For example, first visible index 4 shows "5".
                        dataBinding.emptyText.text = "" + (currentPosition + 1)
                        dataBinding.emptyText.visibility = View.VISIBLE
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            if (dataBinding.recyclerView != null && dataBinding.recyclerView.layoutManager != null) {
                                val firstVisibleItemPosition =
                                    linearLayoutManager.findFirstVisibleItemPosition()
                                val visibleItemCount = dataBinding.recyclerView.childCount
                                val totalItemCount = linearLayoutManager.getItemCount()
                                // Reached the end of the list: load the next page
                                if (firstVisibleItemPosition + visibleItemCount == totalItemCount && totalItemCount != 0 && !isRequestPending) {
                                    // The flag is set at once so that further onScrolled calls
                                    // before the response cannot start duplicate loads.
                                    isRequestPending = true
                                    // Posting moves the adapter change out of the scroll callback,
                                    // because RecyclerView rejects adapter updates while it is
                                    // scrolling or computing a layout.
                                    dataBinding.recyclerView.post {

                                        smsListviewAdapter.showLoadMore = true
                                        smsListviewAdapter.notifyDataSetChanged()
                                        // The pre-increment means that after page 1 this asks for
                                        // page 2. update appends later pages that arrive under
                                        // "smsListScroll".
                                        smsHistoryViewModel.fetchCommunications(
                                            ++pageNumber,
                                            20099,
                                            smsMode
                                        )
                                    }
                                }
                            }
                        } else CommonUtilities.getInstance()
                            .displayToastMessage(resources.getString(R.string.network_msg), activity)
                    }
                } catch (ex: Exception) {
                    // Exceptions are logged and swallowed, so a failed scroll step leaves the list
                    // as it was.
                    ExceptionTrack.getInstance().TrackLog(ex)
                }
            }
        })

        // This writes a global tracking label that other code may read.
        Constants.trkModule = resources.getString(R.string.trkSmsActivity)
        // Modes other than 0 and 1 load nothing, leaving the list empty.
        when (smsMode) {
            MODE_RECEIVED -> {
                fetchSmsList()
            }

            1 -> {
                fetchSmsList()
            }
        }

        // A tap on the timeout layout retries with the current pageNumber, but only when the
        // network check passes.
        dataBinding.divider.findViewById<View>(R.id.connection_timeout_layout).setOnClickListener {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                fetchSmsList()
            } else {
                CommonUtilities.getInstance()
                    .displayToastMessage(resources.getString(R.string.network_msg), activity)
            }
        }
        return dataBinding.root
    }

    /**
     * It requests pageNumber with smsMode, hides the list and error views, and shows progress.
     * When offline, it hides progress and the list, sets the timeout text and shows a toast
     * instead.
     */
    fun fetchSmsList() {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                dataBinding.emptyText.visibility = View.GONE
                dataBinding.recyclerView.visibility = View.GONE
                dataBinding.divider.findViewById<View>(R.id.connection_timeout_layout).visibility = View.GONE
                try {
                    smsHistoryViewModel.fetchCommunications(
                        pageNumber,
                        20098,
                        smsMode
                    )
                    // The flag is set after the call so that scroll loads stay blocked until
                    // update handles the response.
                    isRequestPending = true
                    dataBinding.progressBar.visibility = View.VISIBLE
                } catch (ex: Exception) {
                    ExceptionTrack.getInstance().TrackLog(ex)
                }
            } else {
                // The progress bar is hidden only if it is currently shown.
                dataBinding.progressBar?.let {
                    if (it.isShown) dataBinding.progressBar.visibility = View.GONE
                }
                CommonUtilities.getInstance().cancelProgressDialog(activity)
                dataBinding.recyclerView.visibility = View.GONE
                dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout).text =
                    resources.getString(R.string.connection_timeout)
                CommonUtilities.getInstance()
                    .displayToastMessage(resources.getString(R.string.network_msg), activity)
            }
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resultMap.clear()
    }

    /**
     * It dispatches on the key in the HashMap argument. An argument that is not a map ends any
     * loading state.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is HashMap<*, *>) {
            if ((arg as Map<String, Any>).containsKey("smsList")) {
                val communicationModel =
                    arg["smsList"] as CommunicationModel
                val isValid = CommonUtilities.getInstance().isServiceResponseValidOrNot(
                    communicationModel.RESPONSECODE,
                    communicationModel.ERRORDESC
                )
                if (isValid) {
                    // The shared list is cleared first, so a first-page result replaces any
                    // earlier rows instead of adding to them.
                    Constants.communicationList.clear()
                    dataBinding.progressBar.visibility = View.GONE
                    dataBinding.emptyText.visibility = View.GONE
                    dataBinding.recyclerView.visibility = View.VISIBLE
                    dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout).visibility = View.GONE
                    // A non-empty page is appended, and the pending flag is cleared so that the
                    // scroll listener may load the next page.
                    if (communicationModel.PROFILEDETAILS.size > 0) {
                        Constants.communicationList.addAll(communicationModel.PROFILEDETAILS)
                        isRequestPending = false
                        dataBinding.emptyText.visibility = View.VISIBLE
                        // If the fragment is detached, this returns, even though the shared list
                        // has already been filled.
                        if (activity == null) return
                        activity!!.runOnUiThread {
                            // Page 1 attaches the adapter. Any later page only notifies it.
                            if (pageNumber == 1) {
                                dataBinding.recyclerView.setAdapter(smsListviewAdapter)
                            } else {
                                smsListviewAdapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // For an empty page the flag stays true, so scrolling will not request
                        // more, and the no-data message is shown.
                        isRequestPending = true
                        showNoData()
                    }
                } else {
                    isRequestPending = true
                    showNoData()
                }
            } else if ((arg as Map<String, Any>).containsKey("smsListScroll")) {
                try {
                    val communicationModel = (arg as Map<String, Any>).get("smsListScroll") as CommunicationModel
                    // Only a code of "200" is accepted for scroll pages, compared
                    // case-insensitively. This is a different check from the one used for the
                    // first page.
                    if (communicationModel.RESPONSECODE.equals("200", ignoreCase = true)) {
                        isRequestPending = false
                        Constants.communicationList.addAll(communicationModel.PROFILEDETAILS)
                        if (::smsListviewAdapter.isInitialized) {
                            smsListviewAdapter.notifyDataSetChanged()
                            // Hiding the load-more row needs its own notify after the rows are
                            // added.
                            smsListviewAdapter.showLoadMore = false
                            smsListviewAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // On a rejected scroll page the load-more row is removed, but
                        // isRequestPending stays true. Further scroll loads wait until a
                        // first-page success or a mode change.
                        smsListviewAdapter.showLoadMore = false
                        smsListviewAdapter.notifyDataSetChanged()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else if ((arg as Map<String, Any>).containsKey("error")) {
                // Only the value "1" with the fragment attached shows the retry message. Any other
                // error value is ignored.
                val error = arg["error"] as String
                if (error.equals("1", ignoreCase = true) && isAdded) {
                    if (dataBinding.progressBar != null && dataBinding.progressBar.isShown) dataBinding.progressBar.visibility =
                        View.GONE
                    CommonUtilities.getInstance().cancelProgressDialog(activity)
                    dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout).text =
                        getString(R.string.network_msg) + " - tap to retry"
                    dataBinding.divider.visibility = View.VISIBLE
                    dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout).visibility = View.VISIBLE
                }
            }
        } else {
            // For an argument that is not a map, the spinner and the load-more row are hidden.
            dataBinding.progressBar.visibility = View.GONE
            smsListviewAdapter.showLoadMore = false
            smsListviewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * It hides the list, progress and position indicator, and shows a mode-specific message in the
     * divider area. The message text's own click listener is removed, so tapping the text does
     * nothing.
     */
    fun showNoData() {
        try {
            dataBinding.recyclerView.visibility = View.GONE
            dataBinding.emptyText.visibility = View.GONE
            dataBinding.progressBar.visibility = View.GONE
            dataBinding.divider.visibility = View.VISIBLE
            dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout).visibility = View.VISIBLE
            dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout)
                .setOnClickListener(null)
            dataBinding.divider.findViewById<CustomTextView>(R.id.connection_timeout)
                .text = resources.getString(if (smsMode == MODE_RECEIVED) R.string.nodatafound_sms_receive else R.string.nodatafound_sms_send)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * It resets paging, the position and the shared list. Clearing the recycled view pool stops
     * row views bound for the old mode from being reused. It then logs an analytics event and
     * fetches page 1 for modes 0 and 1.
     */
    fun setCommunicationMode(newMode: Int) {
        try {
            smsMode = newMode
            smsListviewAdapter.messageType = newMode
            pageNumber = 1
            currentPosition = 0
            Constants.communicationList.clear()
            if (::smsListviewAdapter.isInitialized) {
                dataBinding.recyclerView.invalidate()
                val recycledViewPool = dataBinding.recyclerView.getRecycledViewPool()
                recycledViewPool.clear()
                smsListviewAdapter.notifyDataSetChanged()
            }
            when (newMode) {
                0 -> {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                        activity,
                        resources.getString(R.string.sms_screen_smsactivity),
                        resources.getString(R.string.sms_who_sent_me_action),
                        resources.getString(R.string.action_click),
                        1L
                    )
                    fetchSmsList()
                }

                1 -> {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                        activity,
                        resources.getString(R.string.sms_screen_smsactivity),
                        resources.getString(R.string.sms_who_i_sent_action),
                        resources.getString(R.string.action_click),
                        1L
                    )
                    fetchSmsList()
                }
            }
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }

    /** A tab of the SMS screen was selected: its position is the mode (0 received, 1 sent). */
    fun onTabSelected(position: Int) {
        setCommunicationMode(position)
    }

    /**
     * It opens the profile screen for the tapped row, passing the row index, the source,
     * communicationFrom and the current page. It is started for a result with request code 250.
     */
    override fun openViewProfile(position: Int) {
        val intent = Intent(activity, ViewProfileActivity::class.java)
        intent.putExtra("from", "smsActivity")
        intent.putExtra("selecteditem", position)
        intent.putExtra("communicationFrom", communicationFrom)
        // This passes pageNumber, which is the number of pages requested so far in this mode.
        intent.putExtra("page", pageNumber)
        (activity as Activity).startActivityForResult(intent, 250)
    }
}
