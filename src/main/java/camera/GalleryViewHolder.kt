/*
 * Holds a gallery tile's ImageView, looked up once when the holder is made so binding does not
 * need to search the view again.
 */
package camera

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R

/**
 * One tile of the camera screen's gallery (gallery_item): the photo's thumbnail.
 */
class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.galleryImage)
}
