/*
 * Routes one click handler to five unrelated screens: the integer actionType given at construction
 * picks a branch in onClick, and that branch casts target with Kotlin's unchecked `as`. A wrong
 * pairing of actionType and target therefore throws ClassCastException on click. The dashboard
 * branch only forwards a result code to the adapter's listener. The horoscope, report-abuse and
 * trust-image branches check the network first; when offline they show the network-message toast
 * and do not call their view model.
 */
package app.clicks

import android.view.View
import android.widget.Toast

import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.view.editprofile.HoroscopeGenration
import com.brinora.view.reportabuse.PhonecallReportAbuse
import com.brinora.view.settings.CommunicationSelectionSettings
import com.brinora.view.trustbagde.TrustImagePreviewActivity
import com.brinora.viewmodel.dashboard.DashboardViewmodel

import app.sms.SmsListFragment

import java.io.File

/**
 * Values 0 to 4 have their own cases, and any other actionType falls to the trust-image upload
 * branch, so target must be a TrustImagePreviewActivity there.
 */
class ActionClickListener2(val actionType: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when(actionType) {
            0->{
                val adapter = target as DashboardProfileAdapter
                // Maps dashboardType to a code for dashListener: visitors and recently viewed send
                // 12, shortlisted 13, interests received 2 and interests sent 3. Any other type
                // only shows a toast.
                val dashMode = adapter.dashboardType

                if (dashMode == DashboardViewmodel.TYPE_PROFILE_VISITORS || dashMode == DashboardViewmodel.TYPE_RECENTLY_VIEWED) {
                    adapter.dashListener.onResult(12, "")
                } else if (dashMode == DashboardViewmodel.TYPE_SHORTLISTED) {
                    adapter.dashListener.onResult(13, "")
                } else if (dashMode == DashboardViewmodel.TYPE_INTERESTS_RECEIVED) {
                    adapter.dashListener.onResult(2, "")
                } else if (dashMode == DashboardViewmodel.TYPE_INTERESTS_SENT) {
                    adapter.dashListener.onResult(3, "")
                } else {
                    Toast.makeText(adapter.context, "Move To Matches", Toast.LENGTH_SHORT).show()
                }
            }
            1->{
                val activity = target as HoroscopeGenration

                // The form is hidden and the spinner shown before the network check, so the
                // offline path below must bring back the info text and hide the spinner again.
                activity.binding.infoText.visibility = View.GONE
                activity.binding.formContainer.visibility =View.INVISIBLE
                activity.binding.progressBar.visibility =View.VISIBLE

                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    activity.viewModel.showDefaultHoroscopeData()
                } else {
                    activity.binding.infoText.visibility = View.VISIBLE
                    activity.binding.progressBar.visibility = View.INVISIBLE
                    activity.binding.formContainer.visibility = View.INVISIBLE
                    CommonUtilities.getInstance().displayToastMessage(activity.resources.getString(R.string.network_msg), activity)
                }
            }
            2->{
                val activity1 = target as PhonecallReportAbuse

                // Any exception in this branch is only logged through ExceptionTrack, so the click
                // then ends with no visible feedback.
                try {

                    val reason = activity1.mBinding.abuseLabel.text
                    // The reason text is trimmed before its check, but the phone number is not, so
                    // a number made only of spaces passes.
                    if (reason.trim().isNotEmpty() && activity1.abusePhoneNumber.isNotEmpty()) {

                        activity1.mBinding.abuseLayout.error= ""
                        if (CommonUtilities.getInstance().isNetAvailable(activity1)) {
                            // This listener opens the progress dialog but never closes it, so the
                            // response handling has to dismiss it.
                            CommonUtilities.getInstance().showProgressDialog(activity1, activity1.getString(R.string.loading_msg))
                            // Order of the list: the MATRIID constant, the other member's id, the
                            // reported number, then the trimmed comment text.
                            val commentsParams = ArrayList<String>()
                            commentsParams.add(Constants.MATRIID)
                            commentsParams.add(activity1.sOppMatriId)
                            commentsParams.add(activity1.abusePhoneNumber)
                            commentsParams.add(activity1.mBinding.commentsDesc.text.trim().toString())
                            activity1.reportAbuseViewModel.apiCall(commentsParams)
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(activity1.getString(R.string.network_msg), activity1)
                        }
                    } else {
                        // On invalid input the comment error is cleared and the message goes on
                        // the abuse field.
                        activity1.mBinding.commentLayout.error=""
                        activity1.mBinding.abuseLayout.error = activity1.getString(R.string.msg_select_abusephone)
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            3->{
                val activity = target as CommunicationSelectionSettings

                activity.mBinding.mainLayout.visibility =View.VISIBLE
                activity.mBinding.optionalSection.visibility = View.GONE
                // hideOptionalSection records the state shown by the two visibility changes above.
                activity.hideOptionalSection = true
            }
            4->{
                val activity = target as SmsListFragment

                // Re-applies the fragment's current smsMode.
                activity.setCommunicationMode(activity.smsMode);
            }
            else->{
                val activity1 = target as TrustImagePreviewActivity


        if (CommonUtilities.getInstance().isNetAvailable(activity1)) {
            val file = File(activity1.imagePath)
            // The stored limit is a string compared as a float with the file length in bytes. For
            // example, a limit of "2097152" lets a 1,500,000-byte file upload. A non-numeric value
            // makes toFloat throw, and nothing here catches it.
            val img_size = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity1, "PROFILE_PHOTO_MAX")
            if (file.length().toFloat() <= img_size.toFloat()) {
                // The upload starts first. The dialog is shown only if it exists, is not already
                // showing and the activity is not finishing.
                activity1.trustViewModel.apiCalling(activity1.badgeType, activity1.type, activity1.side, activity1.imagePath, activity1.lat, activity1.longitude)
                if (activity1.progress != null && !activity1.progress.isShowing && !activity1.isFinishing) {
                    activity1.progress.show()
                }
            } else {
                if (activity1.progress != null && !activity1.progress.isShowing && !activity1.isFinishing) {
                    activity1.progress.cancel()
                }
                // An oversized file is never sent; only the size toast appears.
                CommonUtilities.getInstance().displayToastMessage(activity1.resources.getString(R.string.photo_maximum_719), activity1)
            }
        } else {
            if (activity1.progress != null && !activity1.progress.isShowing && !activity1.isFinishing) {
                activity1.progress.cancel()
            }
            CommonUtilities.getInstance().displayToastMessage(activity1.getString(R.string.network_msg), activity1)
        }
            }
        }
    }
}
