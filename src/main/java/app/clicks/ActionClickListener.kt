/*
 * One click listener serves several screens, choosing its behaviour by the action code given at
 * construction and casting target to the type that code expects. Codes 0 to 4 drive a
 * communication list adapter, the upgrade-payment exit dialog, report-abuse submission, enable-all
 * communication settings and a privacy revoke request, and any other code expands the camera
 * screen's bottom sheet. Each branch uses a plain cast, so pairing a code with the wrong target
 * throws ClassCastException on click. No state is held here: branches read views, dialogs and view
 * models owned by the target and hand work off to them.
 */
package app.clicks

import android.view.View
import android.widget.ImageView
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.payment.UpgradePayment
import com.brinora.view.reportabuse.ReportAbuse
import com.brinora.view.settings.CommunicationSelectionSettings
import com.brinora.view.settings.PrivacyListing
import com.brinora.view.trustbagde.CameraActivity
import com.brinora.viewmodel.dashboard.DashboardViewmodel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The action picks the branch and the target is what that branch acts on; both are fixed for the
 * listener's life, so each kind of button needs its own instance.
 */
class ActionClickListener(
    val action: Int, val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is ignored; everything the branch needs comes from action and target.
     */
    override fun onClick(v: View?) {

        when(action){
            0->{
                // After the cast succeeds, the later lines use target as CommunicationAdapter
                // without casting again. An accepted list reports result 15 with a localized
                // label, the other type reports 19 with empty text, and any other list type does
                // nothing.
                if ((target as CommunicationAdapter).listType == DashboardViewmodel.ACCEPTED_TYPE) {
                    target.dashListener.onResult(
                        15,
                        target.context!!.getString(R.string.Dashboard_Accepted)
                    )

                } else if (target.listType == DashboardViewmodel.OTHER_TYPE)
                    target.dashListener.onResult(19, "")
            }
            1->{
                target as UpgradePayment
                // exitDialog must be set by the time this fires, or the non-null assertion throws
                // before the flag is stored.
                target.exitDialog!!.dismiss()
                SharedPreferenceData.getInstance()
                    .updateDataInSharedPreferences(target, "ExitPopupClicked", "1")
                target.navigateBack()
            }

            2->{
                target as ReportAbuse

                // With no network only a toast is shown; nothing is validated or sent.
                if (CommonUtilities.getInstance().isNetAvailable(target)) {
                    try {
                        target.run {
                            // Checks run in order: a missing abuse type first, then a missing
                            // comment when "Others" is chosen. Each case clears the other field's
                            // error, so only one error is shown at a time.
                            if(ReportAbuse.BindingHolder.getBinding().detailInput.text.toString().trim().isEmpty()) {
                                ReportAbuse.BindingHolder.getBinding().reasonLayout.error=""
                                ReportAbuse.BindingHolder.getBinding().detailLayout.error="Please select Abuse type"
                            }
                            else if (ReportAbuse.BindingHolder.getBinding().reasonInput.text.toString().trim()
                                    .isEmpty() && !ReportAbuse.emptyString.equals(
                                    "",
                                    ignoreCase = true
                                ) && ReportAbuse.BindingHolder.getBinding().detailInput.text.toString()
                                    .equals("Others", ignoreCase = true)
                            ) {
                                ReportAbuse.BindingHolder.getBinding().reasonLayout.error="Comments required"
                                ReportAbuse.BindingHolder.getBinding().detailLayout.error=""
                            } else {
                                // The analytics event is sent once validation passes, before the
                                // request is built.
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    target,
                                    target.resources.getString(R.string.category_Report_Abuse),
                                    resources.getString(R.string.action_click),
                                    resources.getString(R.string.label_Post_Abuse),
                                    1
                                )
                                // The comment is trimmed, so input made only of spaces is sent as
                                // empty text.
                                val strReportComment: String =
                                    ReportAbuse.BindingHolder.getBinding().reasonInput.text
                                        .trim().toString()
                                try {

                                    val paramsArray: ArrayList<String>
                                    paramsArray = ArrayList()
                                    // Entries are added in a fixed order: the constant, the
                                    // profile id, the abuse type and then the comment, and
                                    // reportAbuse receives them in that order.
                                    paramsArray.add(Constants.MATRIID)
                                    paramsArray.add(matriId) //profile matri id
                                    paramsArray.add(
                                        ReportAbuse.emptyString
                                    ) //report abuse type
                                    paramsArray.add(strReportComment)


                                    viewModel.reportAbuse(paramsArray)
                                } catch (e: java.lang.Exception) {
                                    ExceptionTrack.getInstance().TrackLog(e)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                } else {
                    CommonUtilities.getInstance()
                        .displayToastMessage(target.resources.getString(R.string.network_msg), target)
                }

            }

            3->{
                target as CommunicationSelectionSettings
                target.run {
                    try {
                        // Only the tracking action label depends on the "from" extra; the settings
                        // sent are the same either way.
                        if (intent.getStringExtra("from") == "notification"){
                            CommonServiceCodes.getInstance().sendFATrack(
                                this,this.resources.getString(R.string.action_communication), this.resources.
                                getString(R.string.action_appnotiactivity), this.resources.getString(R.string.action_enableall))
                        } else{
                            CommonServiceCodes.getInstance().sendFATrack(
                                this,resources.getString(R.string.action_communication),
                                resources.getString(R.string.action_emailnotiactivity),resources.getString(R.string.action_enableall))
                        }
                       val res =  communicationSettingsModel
                        // Every activity, match-recommendation and other-settings item is forced
                        // to "1", while more-alert items keep their own flag. Keys are labels with
                        // spaces removed, so "Daily Alert" becomes "DailyAlert".
                        for (i in 0 until res.results.activity.size) {
                            submittedData.put(
                                res.results.activity[i].label
                                    .replace(" ","")
                                ,"1")
                        }
                        for (i in 0 until res.results.getMATCH_RECOMMENDATIONS().size) {
                            submittedData.put(
                                res.results.getMATCH_RECOMMENDATIONS()[i].label
                                    .replace(" ",""),
                                "1")
                        }

                        for (i in 0 until res.results.getOTHER_SETTINGS().size) {
                            submittedData.put(
                                res.results.getOTHER_SETTINGS()[i].label
                                    .replace(" ",""),
                                "1")
                        }

                        for (i in 0 until res.results.getMORE_ALERT().size) {
                            val key = res.results.getMORE_ALERT()[i].label
                                .replace(" ","")
                            submittedData.put(key,res.results.getMORE_ALERT()[i].flag)
                        }

                        // The progress dialog is shown just before the update request is made.
                        CommonUtilities.getInstance()
                            .showProgressDialog(this, getString(R.string.loading_msg))

                        // submittedData is sent in its toString form. The "from" extra must be
                        // present here, or the non-null assertion throws and the catch below logs
                        // it.
                        communicationViewModel.updateSettings(submittedData.toString(),"1",intent.getStringExtra("from")!!)
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                }
            }
            4->{
                target as PrivacyListing
                if (CommonUtilities.getInstance().isNetAvailable(target)) {

                    // The request uses the screen's current privacy type and page, so it reflects
                    // whatever page the list is showing.
                    target.revokeApi.sendRequest(target.privacyType,target.currentPage,20071)

                } else {
                    CommonUtilities.getInstance().displayToastMessage(target.getResources().getString(R.string.network_msg), target)
                }
            }
            else->{
                target as CameraActivity
                // The up arrow is hidden before the sheet is expanded, so it is not visible over
                // the open sheet.
                target.findViewById<ImageView>(R.id.ibUpBottom).visibility = View.INVISIBLE
                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    target.bottomSheetBehavior
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }



    }
}
