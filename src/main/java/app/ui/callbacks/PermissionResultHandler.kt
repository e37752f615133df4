/*
 * Reacts to a location-permission result for one of two screens, chosen by kind. Both screens
 * proceed only when coarse and fine location are granted together. The response map is never read,
 * only the current grant state through PermissionsHelper.
 */
package app.ui.callbacks

import android.Manifest
import android.view.View
import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities
import com.brinora.utils.PermissionsHelper
import com.brinora.view.branchlocator.BranchLocatorFragment
import com.brinora.view.trustbagde.TrustBadgeActivity
import java.util.HashMap

/**
 * kind 0 means target is a BranchLocatorFragment; any other value means a TrustBadgeActivity.
 */
class PermissionResultHandler(@JvmField val kind: Int, @JvmField val target: Any) :
    PermissionsHelper.PermissionCallback {

    override fun onResponseReceived(response: HashMap<String, PermissionsHelper.PermissionGrant>?) {
        when (kind) {
            0 -> {
                val f = target as BranchLocatorFragment
                if (PermissionsHelper.getInstance().isPermissionGranted(
                        f.activity, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) && PermissionsHelper.getInstance().isPermissionGranted(
                        f.activity, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    f.onLocationPermissionGranted()
                } else if (CommonUtilities.getInstance().isNetAvailable(f.activity)) {
                    // Without both permissions the fragment still loads without location when
                    // online. Offline, the else branch shows the timeout view, hides the progress
                    // bar and toasts the network message.
                    f.loadWithoutLocation()
                } else {
                    f.binding!!.timeoutView.visibility = View.VISIBLE
                    f.binding!!.progressBar.visibility = View.INVISIBLE
                    CommonUtilities.getInstance().displayToastMessage(
                        f.activity!!.resources.getString(R.string.network_msg),
                        f.activity
                    )
                }
            }
            else -> {
                val a = target as TrustBadgeActivity
                if (PermissionsHelper.getInstance().isPermissionGranted(
                        a, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) && PermissionsHelper.getInstance().isPermissionGranted(
                        a, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // A denial does nothing on this screen; a grant requests location with the
                    // activity's own request.
                    a.requestLocation(a.locationRequest)
                }
            }
        }
    }
}
