/*
 * Shows a paged list of the members who hold access to one privacy item, named by the "from"
 * intent extra, and lets the user revoke that access. onCreate sets up the toolbar, the list and
 * the adapter, and registers this screen as an observer of revokeApi. On every scroll,
 * ScrollListener passes the row positions to loadMoreIfNeeded. A revoke tap in onItemChosen shows
 * a progress dialog and sends a request, and update handles the answer by its type. update reads
 * and removes entries of the shared Constants.communicationList by index, and leaving the screen
 * clears that list.
 */
package com.brinora.view.settings

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ActivityContextHolder
import camera.BadgeClickListener
import app.databinding.GeneratedBindingBase as SectionBinding
import app.clicks.ActionClickListener
import app.communication.CommunicationListManager
import app.listener.ItemCallback
import app.listener.SpacingItemDecoration
import app.settings.adapters.PrivacyListingAdapter
import app.settings.adapters.PrivacyListingDismissListener
import com.banglamatrimony.R
import com.brinora.data.model.CommunicationModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import java.util.Observable
import java.util.Observer

class PrivacyListing : ActivityContextHolder(), Observer,ItemCallback {

    /**
     * The layout is inflated and set as the content view on the first access to binding, so
     * nothing may read it before onCreate.
     */
    private val binding: SectionBinding by lazy {
        DataBindingUtil.setContentView<SectionBinding>(this, R.layout.activity_privacy_listing)
    }
    /**
     * This screen both reads and overwrites the hasMore flag of revokeApi.
     */
    val revokeApi = CommunicationListManager()
    /**
     * This comes from the "from" extra. It sets the title, picks the analytics event, goes into
     * the revoke request and fills the confirmation text.
     */
    var privacyType = ""
    var currentPage = 1
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    private lateinit var privacyListingAdapter: PrivacyListingAdapter
    /**
     * The scroll fields below are written by ScrollListener.onScrolled. lastVisibleItem is read by
     * loadMoreIfNeeded from the field, not passed to it.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var lastVisibleItem = 0
    private var currentItemCount: Int = 0

    private val scrollListener = ScrollListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first use of binding, so the content view is set here, before any other view
        // setup.
        setSupportActionBar(binding.toolbarLayout.findViewById<View>(R.id.toolbar) as Toolbar?)
        // The observer is registered before any request can be sent, so every revokeApi result
        // reaches update.
        revokeApi.addObserver(this)
        setSupportActionBar(binding.toolbarLayout.findViewById<View>(R.id.toolbar) as Toolbar?)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        // This throws if the "from" extra is missing. PrivacySettings fills it from
        // privacyApi.privacyType.
        privacyType = intent.getStringExtra("from")!!
        // The comparison ignores case: "Phone" gives "Phone Number Access", while "Photo" gives
        // "Photo Access".
        if (privacyType.equals("phone", true))
            binding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text =
                    "$privacyType Number Access"
        else
            binding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text = "$privacyType Access"

        binding.listLayout.recyclerView.setHasFixedSize(true)
        binding.listLayout.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.listLayout.recyclerView.addItemDecoration(SpacingItemDecoration(30))
        binding.listLayout.recyclerView.layoutManager = layoutManager
        // The retry view and the position counter start hidden. The counter appears only during
        // scrolling.
        binding.timeoutLayout.retryView.visibility = View.GONE
        binding.countText.visibility = View.GONE
        binding.timeoutLayout.retryView.setOnClickListener(ActionClickListener(4, this))
        // This screen implements ItemCallback and is handed to the adapter as its last argument.
        privacyListingAdapter = PrivacyListingAdapter(this, privacyType, this)
        binding.listLayout.recyclerView.adapter = privacyListingAdapter
        binding.listLayout.recyclerView.addOnScrollListener(scrollListener)

    }

    /**
     * This is an inner class so it can reach binding, the scroll fields and loadMoreIfNeeded of
     * the activity.
     */
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The counter shows during dragging or settling and hides once the list is idle.
            binding.countText.visibility =
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) View.GONE else View.VISIBLE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                // A layout manager that is not a LinearLayoutManager, or is null, throws here or
                // on the next line. The catch below logs either case.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

                visibleItemCount = recyclerView.childCount
                // childCount counts the attached row views, which can include rows that are only
                // partly on screen.
                totalItemCount = linearLayoutManager!!.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // This runs on every onScrolled callback, including the one RecyclerView sends
                // after layout with dy 0.
                loadMoreIfNeeded(
                        firstVisibleItem,
                        visibleItemCount,
                        totalItemCount
                )

                // Keep the parent from intercepting the scroll gesture
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        }
    }

    /**
     * Example: with 10 rows, first visible row 6 and 4 child views, 6 + 4 == 10, so the end is
     * reached. If revokeApi.hasMore is false, notifying() is posted to the adapter. When offline,
     * each call shows the network toast instead.
     */
    fun loadMoreIfNeeded(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                // The counter is set only once the top row is past index 0. For example, first
                // visible row 3 shows "3" and stores lastVisibleItem in the shared Constants
                // field.
                if (firstVisibleItem > DEFAULT_INDEX) {
                    currentItemCount = firstVisibleItem
                    Constants.lastVisiItmPosListOrGrid = lastVisibleItem
                    binding.countText.text = "" + currentItemCount
                    binding.countText.visibility = View.VISIBLE
                }
                // The check for a non-zero total keeps an empty list, where 0 + 0 == 0, from
                // counting as the end.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != DEFAULT_INDEX) {
                    if (!revokeApi.hasMore) {
                        // post runs the adapter call after the current scroll callback returns,
                        // outside RecyclerView's scroll and layout pass.
                        binding.listLayout.recyclerView.post { privacyListingAdapter.notifying() }
                    }
                }
            } else {
                CommonUtilities.getInstance()
                        .displayToastMessage(resources.getString(R.string.network_msg), this)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Only taps on btn_revoke act. value is forwarded to revokeApi.sendRequest together with
     * 20072.
     */
    override fun onItemChosen(
            view: View,
            value: Int
    ) {
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            if (view.id == R.id.btn_revoke) {
                // The match is case-sensitive. A type such as "phone" sends no analytics event,
                // but the revoke request still goes out.
                when (privacyType) {
                    "Photo" -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getString(R.string.privacy_photo_title), getString(R.string.privacy_ga_viewlist), getString(R.string.privacy_ga_revoke), 1)
                    "Phone" -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getString(R.string.privacy_ga_phone_number), getString(R.string.privacy_ga_viewlist), getString(R.string.privacy_ga_revoke), 1)
                    "Horoscope" -> GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getString(R.string.privacy_horo_title), getString(R.string.privacy_ga_viewlist), getString(R.string.privacy_ga_revoke), 1)
                }
                // update closes this dialog as its first step, for every kind of result.
                CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading_msg))
                revokeApi.sendRequest(privacyType, value, 20072)
            }
        } else
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)

    }

    /**
     * The branch is chosen by the type of arg. An Int is an index into
     * Constants.communicationList, an ErrorHandler is a failure, and anything else, null included,
     * is a list update.
     */
    override fun update(o: Observable?, arg: Any?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        when (arg) {
            is Int -> {
                val listing: ArrayList<CommunicationModel.PROFILEDETAIL> =
                        Constants.communicationList
                // The name is read before removeAt, and outside the try, so only failures while
                // building the dialog are caught.
                val name: String = listing[arg].NAME
                try {
                    val dialog: Dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    // The transparent decor background lets only the custom layout show.
                    dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.custom_toast_dialogue)
                    val toast_txt: TextView = dialog.findViewById(R.id.txtToastmsg)!!
                    val close_btn: ImageButton = dialog.findViewById(R.id.close_btn)!!
                    // privacy_access is formatted with the member name and then privacyType.
                    toast_txt.text = String.format(
                            getString(R.string.privacy_access),
                            name,
                            privacyType
                    )
                    close_btn.setOnClickListener(BadgeClickListener(3, dialog, this))
                    dialog.setOnDismissListener(PrivacyListingDismissListener(this))
                    dialog.show()
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
                // The entry is removed even if the dialog failed. For example, arg 2 drops the
                // third entry, and the adapter is refreshed.
                Constants.communicationList.removeAt(arg)
                if (::privacyListingAdapter.isInitialized) {
                    privacyListingAdapter.notifyDataSetChanged()
                }
            }
            is ErrorHandler -> {
                // Only a Boolean error resets the loading state. Any other error only closes the
                // progress dialog.
                if (arg.error is Boolean) {
                    if (::privacyListingAdapter.isInitialized) {
                        privacyListingAdapter.loading = false
                        privacyListingAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // If hasMore is already false, the list is just refreshed. Otherwise hasMore is
                // set to false and the loading row is cleared. Either way, hasMore ends false.
                if (!revokeApi.hasMore && ::privacyListingAdapter.isInitialized) {
                    privacyListingAdapter.notifyDataSetChanged()
                } else {
                    revokeApi.hasMore = false
                    if (::privacyListingAdapter.isInitialized) {
                        privacyListingAdapter.loading = false
                        privacyListingAdapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    /**
     * The shared list is cleared before finishing, and finish is called directly without super.
     */
    override fun onBackPressed() {
        Constants.communicationList.clear()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is cleared here as well, so a destroy without a back press also leaves it
        // empty.
        Constants.communicationList.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home arrow goes through onBackPressed, so it clears the list too.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * 0 serves both as the first row index and as the count of an empty list in
         * loadMoreIfNeeded.
         */
        const val DEFAULT_INDEX = 0
    }
}
