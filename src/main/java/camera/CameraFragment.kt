/*
 * Runs the camera2 pipeline for one screen. onResume starts a background thread and opens the
 * camera once the TextureView surface exists. deviceCallback.onOpened then builds a session over
 * both the preview surface and a JPEG ImageReader. takePicture sends a still request through that
 * session. ImageSaver writes the reader's image to imageFile and calls back to CameraActivity on
 * the UI thread. cameraDevice, captureSession, imageReader and backgroundHandler are shared by
 * these steps and are all cleared in onPause.
 */
package camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AutoFitTextureViewBinding
import com.banglamatrimony.R
import com.brinora.utils.ExceptionTrack
import com.brinora.view.trustbagde.AutoFitTextureView
import com.brinora.view.trustbagde.CameraActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The camera preview of the trust-badge photo screen (camera2, layout camera_view_v21): it opens
 * the back camera on the preview surface, and a capture writes a JPEG to imageFile, which the
 * host CameraActivity then shows for upload.
 */
class CameraFragment : Fragment() {

    /**
     * Set in onOpened and cleared on disconnect, error or pause; takePicture returns early while
     * it is null.
     */
    var cameraDevice: CameraDevice? = null
    /**
     * takePicture returns early until this has been set, so no capture can start before a session
     * exists.
     */
    var captureSession: CameraCaptureSession? = null
    var previewBuilder: CaptureRequest.Builder? = null
    var previewRequest: CaptureRequest? = null
    /**
     * Camera, reader and capture callbacks are posted to this handler, so they run off the main
     * thread.
     */
    var backgroundHandler: Handler? = null
    var captureState = PreviewFragment.defaultState
    var imageFile: File? = null

    /** Told of the preview frames; a still capture reports to CaptureCompletedCallback instead. */
    val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {}

    private var backgroundThread: HandlerThread? = null
    private var imageReader: ImageReader? = null
    private lateinit var textureView: AutoFitTextureView

    /**
     * On disconnect or error the device is closed and nulled, so later takePicture calls do
     * nothing instead of using a dead device.
     */
    private val deviceCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            createPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            camera.close()
            cameraDevice = null
        }
    }

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        // Covers the case where the view was not ready in onResume: the camera opens as soon as
        // its surface first appears.
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AutoFitTextureViewBinding = DataBindingUtil.inflate(inflater, R.layout.camera_view_v21, container, false)
        // textureView is lateinit; onResume reads it, so it must be set here before the fragment
        // resumes.
        textureView = binding.textureView
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The thread is started before openCamera runs, because openCamera hands its handler to
        // both the reader and the camera.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
        // On a return from pause the surface usually still exists and the camera is reopened at
        // once; otherwise the listener waits for the surface.
        if (textureView.isAvailable) openCamera() else textureView.surfaceTextureListener = surfaceListener
    }

    override fun onPause() {
        // The session and the device are closed before the reader whose surface they target, and
        // the thread is stopped last, after the objects whose callbacks post to it.
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
        super.onPause()
    }

    /** The flash fires automatically when the scene needs it. */
    fun applyCaptureSettings(builder: CaptureRequest.Builder?) {
        // A null builder is ignored.
        builder?.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
    }

    /** The id of the device's back camera, or null when it has none. */
    fun backCameraId(context: Context): String? {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // This picks the first back-facing lens. For example, ids "0" (front) and "1" (back) give
        // "1"; with only a front lens "0", that lens is used. An empty camera list gives null.
        return manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: manager.cameraIdList.firstOrNull()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // A detached fragment has no activity, so nothing is opened.
        val activity = activity ?: return
        try {
            val cameraId = backCameraId(activity) ?: return
            // The reader size matches the preview buffer set in createPreviewSession (1280x960,
            // 4:3). maxImages 2 allows at most two captured images to be held at once; ImageSaver
            // closes each one to free its slot.
            imageReader = ImageReader.newInstance(1280, 960, ImageFormat.JPEG, 2).also {
                it.setOnImageAvailableListener(ImageAvailableListener(this), backgroundHandler)
            }
            (activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager).openCamera(cameraId, deviceCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            ExceptionTrack.getInstance().TrackLog(e)
        } catch (e: SecurityException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    private fun createPreviewSession() {
        try {
            // A surface already gone leaves no session to build.
            val texture = textureView.surfaceTexture ?: return
            texture.setDefaultBufferSize(1280, 960)
            val surface = Surface(texture)
            // The repeating preview request targets only the screen surface, so preview frames
            // never fill the ImageReader.
            previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            previewBuilder!!.addTarget(surface)
            // camera2 requires every surface a later request targets to be listed when the session
            // is created, so the reader surface is included here for the still capture. A null
            // handler delivers session callbacks on the calling thread's looper, which here is the
            // background thread from onOpened.
            cameraDevice!!.createCaptureSession(listOf(surface, imageReader!!.surface), CameraSessionCallback(this), null)
        } catch (e: CameraAccessException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /** Takes the photo into a new file; CaptureCompletedCallback then restarts the preview. */
    fun takePicture() {
        val device = cameraDevice ?: return
        val session = captureSession ?: return
        try {
            // The millisecond timestamp gives each capture its own file in the cache directory.
            imageFile = File(requireContext().cacheDir, "trust_" + System.currentTimeMillis() + ".jpg")
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            builder.addTarget(imageReader!!.surface)
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            applyCaptureSettings(builder)
            // The state is set before the capture is sent, so callbacks running on the background
            // thread already see it.
            captureState = PICTURE_TAKEN
            // Stopping the repeating preview first means the still request does not queue behind
            // preview frames.
            session.stopRepeating()
            session.capture(builder.build(), CaptureCompletedCallback(this), backgroundHandler)
        } catch (e: CameraAccessException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /** Writes a captured JPEG to its file and hands the file to the host screen. */
    inner class ImageSaver(private val image: Image, private val file: File) : Runnable {
        override fun run() {
            try {
                // A JPEG image carries its whole encoded file in plane 0, and remaining() sizes
                // the array exactly.
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                FileOutputStream(file).use { it.write(bytes) }
                // If the fragment has been detached, or its host is not a CameraActivity, the file
                // is written but no preview is opened.
                val host = activity as? CameraActivity
                // openPreview touches the UI, so it is posted from the background thread to the UI
                // thread.
                host?.runOnUiThread { host.openPreview(file.absolutePath) }
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            } finally {
                // The image is closed even after a failed write; otherwise the reader would run
                // out of its two slots.
                image.close()
            }
        }
    }

    companion object {
        /** captureState while a still capture is on its way. */
        const val PICTURE_TAKEN = 4
    }
}
