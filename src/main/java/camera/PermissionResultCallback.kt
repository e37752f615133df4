/*
 * Handles the result of a permission request for a CameraActivity. It checks the camera permission
 * and the media permission given at construction rather than reading the result map. With both
 * granted, it marks the camera as permitted, initializes the camera, shows the gallery and starts
 * preview unless the activity is gallery-only. Otherwise it shows permission settings for the map.
 */
package camera

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.banglamatrimony.R
import com.brinora.utils.PermissionsHelper
import com.brinora.view.trustbagde.CameraActivity
import java.util.HashMap

/**
 * Callback invoked after making a permission request.
 */
class PermissionResultCallback(
    private val activity: CameraActivity,
    private val mediaPermission: String
) : PermissionsHelper.PermissionCallback {

    override fun onResponseReceived(map: HashMap<String, PermissionsHelper.PermissionGrant>) {
        if (PermissionsHelper.getInstance().isPermissionGranted(activity, Manifest.permission.CAMERA) &&
            PermissionsHelper.getInstance().isPermissionGranted(activity, mediaPermission)
        ) {
            activity.cameraPermissionGranted = true
            (activity.findCachedViewById(R.id.ibUpBottom) as ImageView).visibility = View.VISIBLE
            activity.initCamera()
            activity.showGallery()
            // In gallery-only mode, the ibUpBottom button shown just above is hidden again and no
            // preview starts.
            if (!activity.isGalleryOnly) {
                activity.startCameraPreview()
            } else {
                (activity.findCachedViewById(R.id.ibUpBottom) as ImageView).visibility = View.GONE
            }
        } else {
            PermissionsHelper.getInstance().showPermissionSettings(activity, map)
            // This path needs only the media permission. cameraPermissionGranted stays unchanged
            // and initCamera is not called.
            if (PermissionsHelper.getInstance().isPermissionGranted(activity, mediaPermission)) {
                activity.showGallery()
                if (!activity.isGalleryOnly) {
                    activity.startCameraPreview()
                } else {
                    (activity.findCachedViewById(R.id.ibUpBottom) as ImageView).visibility = View.GONE
                }
            }
        }
    }
}
