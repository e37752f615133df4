/*
 * Handles both outcomes of a location-settings check, each for a different screen: failure treats
 * host as a TrustBadgeActivity and success as a BranchLocatorFragment. An instance therefore
 * serves only the callback matching its host; the other callback throws ClassCastException.
 */
package app.ui.callbacks

import android.os.Looper
import com.brinora.view.branchlocator.BranchLocatorFragment
import com.brinora.view.trustbagde.TrustBadgeActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class LocationResultHandler(@JvmField val host: Any) : OnFailureListener, OnSuccessListener<LocationSettingsResponse> {

    override fun onFailure(e: Exception) {
        val host = host as TrustBadgeActivity
        // Assumes every failure is an ApiException; any other exception type throws
        // ClassCastException here.
        val statusCode = (e as ApiException).statusCode
        when (statusCode) {
            // Status 6 is the only code that attempts a resolution dialog, and it requires the
            // exception to also be a ResolvableApiException.
            6 -> {
                val resolvable = e as ResolvableApiException
                try {
                    resolvable.startResolutionForResult(host, host.locationRequestCode)
                } catch (sendIntentException: Exception) {
                    sendIntentException.printStackTrace()
                }
                // Continues straight after starting the resolution, without waiting for the user's
                // answer.
                host.continueAfterLocationCheck()
            }
            // 8502 and any other status skip resolution and continue.
            8502 -> host.continueAfterLocationCheck()
            else -> host.continueAfterLocationCheck()
        }
    }

    override fun onSuccess(locationSettingsResponse: LocationSettingsResponse?) {
        val host = host as BranchLocatorFragment
        // Without an attached activity, the success is ignored.
        if (host.activity != null) {
            // 0 is PackageManager.PERMISSION_GRANTED. The early return happens only when fine and
            // coarse are both missing, so either one is enough.
            if (ContextCompat.checkSelfPermission(
                    host.activity!!,
                    "android.permission.ACCESS_FINE_LOCATION"
                ) != 0 && ContextCompat.checkSelfPermission(
                    host.activity!!,
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != 0
            ) {
                return
            }
            // Updates arrive on the calling thread's Looper; locationClient must already be set on
            // the fragment, or !! throws.
            host.locationClient!!.requestLocationUpdates(
                host.locationRequest,
                host.locationCallback,
                Looper.myLooper()
            )
        }
    }
}
