/*
 * After a capture completes, cancels the autofocus trigger and returns the CameraFragment to
 * preview. It sends one capture with CONTROL_AF_TRIGGER_CANCEL, resets the capture state to
 * PreviewFragment.defaultState, and restarts the stored preview request as the repeating request.
 * All steps use shared fields of the fragment (builder, session, handler, preview request), which
 * earlier setup must have filled.
 */
package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

/**
 * [CameraCaptureSession.CaptureCallback] callback which cancels the
 * autofocus trigger and resets the capture state to [PreviewFragment.defaultState].
 */
internal class CaptureCompletedCallback(
    private val fragment: CameraFragment
): CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        // Work is done only while the fragment is added to its activity.
        if (fragment.isAdded) {
            try {
                // If any of the four fragment fields is null, the session is left untouched.
                if (fragment.previewBuilder != null &&
                    fragment.backgroundHandler != null &&
                    fragment.previewRequest != null &&
                    fragment.captureSession != null
                ) {
                    // The cancel trigger goes on the shared preview builder and is sent as a
                    // one-off capture, separate from the repeating request built earlier.
                    fragment.previewBuilder!!.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
                    )
                    fragment.applyCaptureSettings(fragment.previewBuilder)
                    fragment.captureSession!!.capture(
                        fragment.previewBuilder!!.build(),
                        fragment.captureCallback,
                        fragment.backgroundHandler
                    )
                    // The state is reset after the cancel capture is sent and before the repeating
                    // preview is restarted.
                    fragment.captureState =
                        PreviewFragment.defaultState
                    fragment.captureSession!!.setRepeatingRequest(
                        fragment.previewRequest!!,
                        fragment.captureCallback,
                        fragment.backgroundHandler
                    )
                }
            } catch (e: NullPointerException) {
                // Every exception type here is only printed, so steps already done before a
                // failure stay in effect.
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
