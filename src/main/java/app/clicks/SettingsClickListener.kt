/*
 * Handles clicks for several unrelated screens. The click type given at construction picks which
 * class target is cast to and what is done with it. Types 0 to 7 cover a dashboard promotion
 * popup, a dashboard request, leaving photo management, a payment request, two report-abuse
 * drawers, a settings detail view and loading privacy settings. Any other type fetches trust badge
 * data. The listener holds no mutable state, and a target of the wrong class makes the cast throw.
 */
package app.clicks

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.photos.PhotoAdapter
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.helpers.CustomTextView
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.payment.UpgradePayment
import com.brinora.view.reportabuse.PhonecallReportAbuse
import com.brinora.view.reportabuse.ReportAbuse
import com.brinora.view.settings.CommunicationSelectionSettings
import com.brinora.view.settings.PrivacySettings
import com.brinora.view.trustbagde.TrustBadgeActivity

/**
 * Handles clicks on several screens; the click type picks the target and its action.
 */
class SettingsClickListener(val _clickType: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(_clickType) {
            0 -> {
                val dashboardAdapter = target as DashboardProfileAdapter
                try {
                    // Unlike type 0 in SearchResultClickListener, no mask check is made here. With
                    // a network the analytics event and promo follow, and without one nothing
                    // happens.
                    if (CommonUtilities.getInstance().isNetAvailable(dashboardAdapter.context!!)) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                            dashboardAdapter.context,
                            dashboardAdapter.context.resources.getString(R.string.category_Dvm_promotion),
                            dashboardAdapter.context.resources.getString(R.string.category_dashboard) + " - " + dashboardAdapter.context.resources.getString(
                                R.string.category_Latest_Matches
                            ),
                            dashboardAdapter.context.resources.getString(R.string.dvm_lebel_lock_icon),
                            1
                        )
                        CommonUtilities.getInstance().showPromoPopup(
                            dashboardAdapter.context,
                            dashboardAdapter.context.resources.getString(R.string.category_dashboard) + " - " + dashboardAdapter.context.resources.getString(
                                R.string.category_Latest_Matches
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions, including a NullPointerException from a null context at the !!,
                    // go to ExceptionTrack and are not rethrown.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            1 -> {
                val dashboard = target as DashboardFragment
                // The timeout view's spinner is hidden and the main one shown before request 204
                // is sent. Nothing in this listener hides the main spinner again.
                dashboard.binding.connectionTimeout.progressBar.visibility= View.GONE
                dashboard.binding.progressBar.visibility = View.VISIBLE
                dashboard.dashboardViewModel.sendRequest(204, "")
            }

            2 -> {
                // The drag listener must be the ManagePhotosActivity itself, or this second cast
                // throws, and no try guards it.
                val photoAdapter = target as PhotoAdapter
                (photoAdapter.dragListner as ManagePhotosActivity).navigateBack()
            }

            3 -> {
                val payment = target as UpgradePayment
                // Offline, only a toast is shown. The progress dialog below is not dismissed
                // anywhere in this listener, including when building the call throws.
                if (CommonUtilities.getInstance().isNetAvailable(payment)) {
                    try {
                        CommonUtilities.getInstance()
                            .showProgressDialog(payment, payment.resources.getString(R.string.loading_msg))
                        val params = ArrayList<String>()
                        // The member id is the only parameter. A null matriId or viewModel throws
                        // at the !!, and the exception is caught and logged after the dialog is
                        // already showing.
                        params.add(payment.matriId!!)
                        val viewModel = payment.viewModel!!
                        // Request 20022: payment exit popup
                        val call = viewModel.apiServices.getStringData(
                            UrlGenerator.getRetrofitRequestUrlForPost(20022),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20022)
                        )
                        // The reply is delivered to the view model's responseListener under the
                        // same code 20022.
                        RetrofitConnect.getInstance().AddToEnqueue(call, viewModel.responseListener, 20022)
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                    // The flag is written after the try, so it is set to "1" whenever the network
                    // check passes, even if building or queueing the request failed.
                    SharedPreferenceData.getInstance()
                        .updateDataInSharedPreferences(
                            payment,
                            "ExitPopupClicked",
                            "1"
                        )

                } else CommonUtilities.getInstance()
                    .displayToastMessage(payment.resources.getString(R.string.network_msg), payment)
            }

            4 -> {
                val reportAbuse = target as PhonecallReportAbuse
                try {
                    val fragmentArgs = Bundle()
                    // The drawer opens with the fragment swapped into it.
                    reportAbuse.mBinding.drawerLayout.openDrawer(reportAbuse.mBinding.abuseFrame)
                    val fragmentManager = reportAbuse.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    // executePendingTransactions flushes transactions committed earlier. The one
                    // begun above is not committed yet, so it is not affected.
                    fragmentManager.executePendingTransactions()
                    val fragment = PhonecallReportAbuse.ReportAbuseFragment()
                    fragment.arguments = fragmentArgs
                    // Replacing the content of flReportAbuse and adding the transaction to the
                    // back stack lets Back pop the fragment again. The empty Bundle gives the
                    // fragment no arguments.
                    fragmentTransaction.replace(R.id.flReportAbuse, fragment, null)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            5 -> {
                val reportAbuse = target as ReportAbuse
                try {
                    val fragmentArgs = Bundle()
                    // Unlike type 4, the drawer and its frame come from static members of
                    // ReportAbuse and RightMenu rather than from the activity instance, so they
                    // must be set before this click.
                    ReportAbuse.mdrawerLayout.openDrawer(ReportAbuse.RightMenu.getBinding().firstFrame)
                    val fragmentManager = reportAbuse.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    // This follows the same flush-then-replace sequence as type 4, but puts a
                    // right-menu fragment into the same container id.
                    reportAbuse.supportFragmentManager.executePendingTransactions()
                    val fragment = ReportAbuse.RightMenu.ReportAbuseRightMenuFragment()
                    fragment.arguments = fragmentArgs
                    fragmentTransaction.replace(R.id.flReportAbuse, fragment, null)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            6 -> {
                val settings = target as CommunicationSelectionSettings
                // The screen switches to a loading state: the main layout and the enable-all
                // toolbar action are hidden, isDetailView is set and the scroll position is reset
                // to the top.
                settings.mBinding.progressBar.visibility = View.VISIBLE
                settings.mBinding.mainLayout.visibility = View.GONE
                settings.isDetailView = true
                val view = settings.mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)
                view.visibility = View.GONE
                settings.mBinding.scrollView.scrollTo(0, 0)
                // Only an exact, case-sensitive "notification" in the "from" extra gives the
                // notification alerts title. Any other value, or a missing extra, makes the
                // nullable equals return false and gives the email title.
                if (settings.intent.getStringExtra("from").equals("notification", ignoreCase = false))
                    settings.mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title).text = settings.getString(R.string.more_notification_alerts)
                else
                    settings.mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title).text = settings.getString(R.string.more_email_title)
            }

            7 -> {
                val privacySettings = target as PrivacySettings
                // Type 7 only delegates to the activity, with no network check here.
                privacySettings.loadPrivacySettings()
            }

            else -> {
                // Every type above 7, and any negative type, lands here, so target must be a
                // TrustBadgeActivity.
                val activity = target as TrustBadgeActivity
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    activity.binding.loadingView.visibility = View.VISIBLE
                    activity.isErrorShown = false
                    activity.viewModel.fetchData()
                } else {
                    // Offline, the loading view is hidden and a toast is shown, and fetchData is
                    // not called.
                    activity.binding.loadingView.visibility = View.GONE
                    CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.network_msg), activity)
                }
            }
        }
    }

}
