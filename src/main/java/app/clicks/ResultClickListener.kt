/*
 * Handles a click on a list row by casting the owning adapter to the type its mode expects and
 * running that mode's action. Mode 1 opens the profile, mode 0 shortlists a dashboard profile, and
 * every other mode sends an interest for a communication row. Modes 0 and the default both check
 * the network first. They then copy the adapter's list into a shared Constants list, read the row
 * at position from that copy, show a loading dialog and start the request. Exceptions inside those
 * branches are logged through ExceptionTrack and not rethrown.
 */
package app.clicks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.payment.AppStateHolder

import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.dashboard.DashboardViewmodel

// mode 0 shortlists a dashboard profile, mode 1 opens it, any other mode sends an interest from the communication list
class ResultClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            // There is no network check or try here, so a failed cast or a failure in onItemClick
            // reaches the caller.
            1 -> (owner as DashboardProfileAdapter).onItemClick(position)
            0 -> {
                val adapter = owner as DashboardProfileAdapter
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(adapter.context!!)) {
                        if (Constants.alllistdata != null && Constants.alllistdata!!.size > 0) Constants.alllistdata!!.clear()
                        Constants.alllistdata = ArrayList(adapter.listItem)
                        // The clicked profile's MATRIID is stored on the adapter before the
                        // shortlist request starts.
                        adapter.matriId = Constants.alllistdata!![position].MATRIID
                        adapter.updateTitle()

                        // Both who-shortlisted types send "dash_revamp" with the fixed code "SP"
                        // and also log a removal analytics event with value 1. Every other type
                        // sends "dash" and passes dashboardTitle in the slot that holds "SP" here.
                        if (adapter.dashboardType == DashboardViewmodel.WHO_SHORTLISTED_TYPE || adapter.dashboardType == DashboardViewmodel.WHO_SHORTLISTED_REVAMP_TYPE) {
                            CommonServiceCodes.getInstance().shortlistListOrGrid(
                                null, "dash_revamp",
                                adapter.adapter, adapter.context, position, "SP",
                                Constants.alllistdata!![position].MATRIID, adapter.dashboardTitle
                            )
                            // The loading dialog opens after the shortlist call returns, so it
                            // covers whatever that call leaves running.
                            CommonUtilities.getInstance().showProgressDialog(
                                adapter.context,
                                adapter.context!!.resources.getString(R.string.loading_msg)
                            )
                            val gaInstance = GAAnalyticsOperations.getInstance()
                            gaInstance.sendAnalyticsEvent(
                                adapter.context, adapter.context!!.getString(R.string.Dashboard_who_shorlisted_remove),
                                adapter.context!!.getString(R.string.Dashboard_who_shorlisted),
                                adapter.context!!.getString(R.string.Dashboard_who_shorlisted_remove), 1L
                            )

                        } else {
                            CommonServiceCodes.getInstance().shortlistListOrGrid(
                                null, "dash",
                                adapter.adapter, adapter.context, position, adapter.dashboardTitle,
                                Constants.alllistdata!![position].MATRIID, adapter.dashboardTitle
                            )
                            CommonUtilities.getInstance().showProgressDialog(
                                adapter.context,
                                adapter.context!!.resources.getString(R.string.loading_msg)
                            )
                        }
                    } else {
                        // When offline, any pending-action flag in AppStateHolder is cleared
                        // before the toast. The default branch leaves that flag unchanged.
                        if (AppStateHolder.isActionPending)
                            AppStateHolder.isActionPending = false
                        CommonUtilities.getInstance().displayToastMessage(
                            adapter.context!!.resources
                                .getString(R.string.network_msg), adapter.context!!
                        )
                    }


                } catch (e: Exception) {
                    // This also catches a position past the end of the copied list, which is
                    // logged with no toast.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            else -> {
                val adapter = owner as CommunicationAdapter
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(adapter.context!!)) {
                        // Here the dialog opens before any row data is read, unlike mode 0.
                        CommonUtilities.getInstance().showProgressDialog(
                            adapter.context,
                            adapter.context!!.resources.getString(R.string.loading_msg)
                        )
                        if (Constants.communicationList != null && Constants.communicationList!!.size > 0)
                            Constants.communicationList!!.clear()
                        Constants.communicationList = ArrayList(adapter.listItems)

                        // A row without a thumbnail or name (drawn with the no_image placeholder)
                        // passes an empty one, so its request is still sent.
                        adapter.oppImage = Constants.communicationList!![position].THUMBNAME ?: ""
                        adapter.oppName = Constants.communicationList!![position].NAME ?: ""
                        // The list is built in a fixed order: own MATRIID, the other profile's
                        // MATRIID, the message id, "2", PUBLISH twice and "wsme". It is passed
                        // as-is with request code 305.
                        val params = ArrayList<String>()
                        params.add(Constants.MATRIID)
                        params.add(Constants.communicationList!![position].MATRIID)
                        params.add(Constants.communicationList!![position].COMMUNICATION.MSGID)
                        params.add("2")
                        params.add(Constants.communicationList!![position].PUBLISH)
                        params.add(Constants.communicationList!![position].PUBLISH)
                        params.add("wsme")
                        // Code 305 picks the URL, the parameter mapping and the enqueue tag, so
                        // all three uses must stay in step.
                        val call = adapter.apiServices.doSendInterest(
                            UrlGenerator.getRetrofitRequestUrlForPost(305),
                            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 305))

                        // The call is recorded in the adapter's pendingCalls before it is
                        // enqueued. The reply goes to adapterRef, tagged 305.
                        adapter.pendingCalls.add(call)
                        RetrofitConnect.getInstance().AddToEnqueue(call, adapter.adapterRef, 305)
                    } else {
                        // When offline, only a toast is shown; no dialog was opened, because it is
                        // shown only after the network check passes.
                        CommonUtilities.getInstance().displayToastMessage(
                            adapter.context!!.resources
                                .getString(R.string.network_msg), adapter.context!!
                        )
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
        }
    }
}
