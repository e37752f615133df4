package app.photos

import android.graphics.drawable.Drawable
import b2.d_2
import c2.g_2
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import i1.a_2
import l1.r_2

class ImageLoadListener(private val adapter: PhotoAdapter, private val position: Int) : d_2<Drawable> {
    /**
     * A failure is only logged with the URL of the item at position. Any exception while logging
     * is swallowed so it cannot reach the loader.
     */
    override fun onLoadFailed(e: r_2?, model: Any, target: g_2<Drawable>, isFirstResource: Boolean): Boolean {
        try { ExceptionTrack.getInstance().TrackImageFailure(e, "ManagePhoto", CommonUtilities.getInstance().getimageUrl(adapter.list[position])) } catch (ex: Exception) { ex.printStackTrace() }
        // Returning false leaves the failure to the default handling, so the error drawable set in
        // the adapter is still shown.
        return false
    }

    /**
     * Returning false leaves the loaded drawable to be set on the target as usual.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: g_2<Drawable>, dataSource: a_2, isFirstResource: Boolean): Boolean = false
}
