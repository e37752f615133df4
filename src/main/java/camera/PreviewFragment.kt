package camera

import android.hardware.Camera
import android.view.SurfaceHolder
import androidx.fragment.app.Fragment

/**
 * [Fragment] that receives surface and picture callbacks from the Camera
 */
@Suppress("Deprecation")
internal abstract class PreviewFragment: Fragment(), SurfaceHolder.Callback, Camera.PictureCallback {

    companion object {
        /**
         * Capture state value that CaptureCompletedCallback restores after a capture completes.
         */
        const val defaultState = 0
    }
}
