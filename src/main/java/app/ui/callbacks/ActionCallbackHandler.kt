/*
 * Gathers three unrelated callbacks in one class: a swipe-card click, a failed location-settings
 * check and a permission result. host is typed Any, and each callback casts it to the single
 * screen that callback serves. An instance therefore works only for the callback matching the host
 * it was built with; the others throw ClassCastException.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import com.banglamatrimony.R
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.PermissionsHelper
import com.brinora.view.branchlocator.BranchLocatorFragment
import com.brinora.view.branchlocator.OurBranches
import com.brinora.ui.activities.DailymatchesMainActivity
import com.brinora.view.settings.HelpcenterActivity
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import java.util.HashMap

class ActionCallbackHandler(@JvmField val host: Any) : OnFailureListener, SwipeFlingAdapterView.OnItemClickListener,
    PermissionsHelper.PermissionCallback {

    /**
     * itemPosition and dataObject are ignored: the profile opened is always profileList[0], so the
     * list must be non-empty. Offline, only the network toast is shown.
     */
    override fun onItemClicked(itemPosition: Int, dataObject: Any?) {
        val host = host as DailymatchesMainActivity
        if (CommonUtilities.getInstance().isNetAvailable(host)) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                host,
                host.resources.getString(R.string.ln_DailyRecommend),
                host.resources.getString(R.string.category_View_Profile),
                host.resources.getString(R.string.action_click),
                1
            )

            val intent = Intent(host.applicationContext, ViewProfileActivity::class.java)
            intent.putExtra("matriId", host.profileList[0].MATRIID)
            intent.putExtra("from", "DailyMatches")
            host.startActivity(intent)
        } else {
            CommonUtilities.getInstance().displayToastMessage(
                host.resources.getString(R.string.network_msg),
                host
            )
        }
    }

    override fun onFailure(e: Exception) {
        val host = host as BranchLocatorFragment
        // The cast runs before the activity check, so a non-ApiException throws even for a
        // detached fragment.
        val statusCode = (e as ApiException).statusCode
        if (host.activity != null) {
            // Status 6 tries the resolution dialog first. Every status, 8502 included, then calls
            // continueAfterLocationCheck straight away without waiting for the dialog's result.
            // With no activity attached, nothing runs past the cast.
            when (statusCode) {
                6 -> {
                    val resolvable = e as ResolvableApiException
                    try {
                        resolvable.startResolutionForResult(host.activity!!, host.locationRequestCode)
                    } catch (sendIntentException: Exception) {
                        // A resolution that cannot be started is only printed, and the flow
                        // continues.
                        sendIntentException.printStackTrace()
                    }
                    host.continueAfterLocationCheck()
                }
                8502 -> host.continueAfterLocationCheck()
                else -> host.continueAfterLocationCheck()
            }
        }
    }

    override fun onResponseReceived(response: HashMap<String, PermissionsHelper.PermissionGrant>?) {
        val host = host as HelpcenterActivity
        // Only fine location is checked, against the current grant state. The response map is not
        // read here and is passed on to showPermissionSettings when the permission is missing.
        // When the permission is granted, the branches screen opens and the help/branch-location
        // event is tracked.
        if (PermissionsHelper.getInstance().isPermissionGranted(
                host, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            host.startActivity(Intent(host, OurBranches::class.java))
            CommonServiceCodes.getInstance().sendFATrack(
                host,
                R.string.category_help,
                R.string.action_branchlocation,
                R.string.action_branchlocation
            )
        } else {
            PermissionsHelper.getInstance().showPermissionSettings(host, response)
        }
    }
}
