package camera

import android.media.ImageReader

/**
 * [ImageReader.OnImageAvailableListener] which posts each captured image
 * to the background handler to be saved to the image file.
 */
internal class ImageAvailableListener(
    private val cameraFragment: CameraFragment
) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        // Both backgroundHandler and imageFile must be set before the reader delivers an image,
        // otherwise the !! throws; the image is acquired here and handed to ImageSaver.
        cameraFragment.backgroundHandler!!.post(
            cameraFragment.ImageSaver(
                reader.acquireNextImage(),
                cameraFragment.imageFile!!
            )
        )
    }
}
