/*
 * Starts the camera preview once the capture session is configured. It stores the session on the
 * CameraFragment, sets continuous-picture autofocus on the fragment's preview builder, applies the
 * fragment's capture settings, builds and stores the preview request, and runs that request
 * repeatedly on the fragment's background handler.
 */
package camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest

/**
 * [CameraCaptureSession.StateCallback] callback used
 * to configure the Camera
 */
internal class CameraSessionCallback(
    private val fragment: CameraFragment
) : CameraCaptureSession.StateCallback() {

    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {

    }

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        // If the camera device is already null, the session is neither stored nor used.
        if (fragment.cameraDevice == null) {
            return
        }

        // Update the field
        fragment.captureSession = cameraCaptureSession
        // Only CameraAccessException is caught; it is printed, and the preview stays stopped.
        try {
            // Set default AF mode
            fragment.previewBuilder!!.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )

            // Apply AF mode
            fragment.applyCaptureSettings(fragment.previewBuilder)

            // Create a request for preview
            fragment.previewRequest = fragment.previewBuilder!!.build()

            // Start displaying preview images
            fragment.captureSession!!.setRepeatingRequest(
                fragment.previewRequest!!,
                fragment.captureCallback,
                fragment.backgroundHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
