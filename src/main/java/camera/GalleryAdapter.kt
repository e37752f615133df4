/*
 * Shows image file paths in a RecyclerView. Each row inflates gallery_item and loads its file into
 * the row's image view with Glide, using no_image as the placeholder. The thumbnailLarge flag
 * picks the tile style: a fixed 60sdp tile with wider side padding, or a white tile of thumbSize
 * pixels. Each row's click goes to a CommunicationClickListener built with this adapter, the row
 * position and 2.
 */
package camera

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.bumptech.glide.Glide
import app.clicks.CommunicationClickListener
import java.io.File

class GalleryAdapter(
    private val context: Context,
    private val images: ArrayList<String>,
    val itemClickListener: ItemClickListener,
    private val thumbnailLarge: Boolean,
    private val thumbSize: Int,
    private val limitCount: Boolean
) : RecyclerView.Adapter<GalleryViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, pos: Int): GalleryViewHolder {
        val imgViewHolder = LayoutInflater.from(context)
            .inflate(R.layout.gallery_item, viewGroup, false)
        return GalleryViewHolder(imgViewHolder)
    }

    override fun onBindViewHolder(gViewHolder: GalleryViewHolder, pos: Int) {
        val path = images[pos]
        // Large tiles get _2sdp padding left and right and _1sdp top and bottom.
        if (thumbnailLarge) {
            gViewHolder.imageView.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen._60sdp)
            gViewHolder.imageView.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen._60sdp)
            val padFive =
                context.resources.getDimensionPixelSize(R.dimen._1sdp)
            val padTen =
                context.resources.getDimensionPixelSize(R.dimen._2sdp)
            gViewHolder.imageView.setPadding(
                padTen,
                padFive,
                padTen,
                padFive
            )
            Glide.with(context).load(Uri.fromFile(File(path)))
                .placeholder(R.drawable.no_image)
                .into(gViewHolder.imageView)
        } else {
            // Otherwise the tile is thumbSize pixels square, has _1sdp padding on every side and
            // sits on a white item background.
            gViewHolder.itemView.background =
                ContextCompat.getDrawable(context, R.color.white)
            gViewHolder.imageView.layoutParams.width = thumbSize
            gViewHolder.imageView.layoutParams.height = thumbSize
            val pad2 = context.resources.getDimensionPixelSize(R.dimen._1sdp)
            gViewHolder.imageView.setPadding(
                pad2,
                pad2,
                pad2,
                pad2
            )
            Glide.with(context).load(Uri.fromFile(File(path)))
                .placeholder(R.drawable.no_image)
                .into(gViewHolder.imageView)
        }
        // A new listener is set on each bind, so a recycled holder always carries the position it
        // was last bound to.
        gViewHolder.itemView.setOnClickListener(CommunicationClickListener(this,pos,2))
    }

    override fun getItemCount(): Int {
        // With limitCount, at most 30 rows are shown: 45 paths give 30 rows and 12 give 12.
        // Without it, every path gets a row.
        return if (limitCount && images.size >= 30) {
            30
        } else {
            if (limitCount && images.size < 30) {
                images.size
            } else {
                images.size
            }
        }
    }
}
