/*
 * Reports failed Glide image loads for one adapter position to ExceptionTrack under "ManagePhoto",
 * using the URL built from adapter.list at that position; successful loads are not acted on.
 */
package app.photos

import android.graphics.drawable.Drawable
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val adapter: PhotoAdapter, private val position: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Any exception from building the report, such as a position no longer in the list, is
        // caught and printed so it never leaves the callback.
        try { ExceptionTrack.getInstance().TrackImageFailure(e, "ManagePhoto", CommonUtilities.getInstance().getimageUrl(adapter.list[position])) } catch (ex: Exception) { ex.printStackTrace() }
        // Returning false lets Glide go on to its own failure handling, so the error drawable set
        // in PhotoAdapter is still shown.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
}
