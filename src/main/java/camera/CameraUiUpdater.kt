/*
 * Changes which views of a CameraActivity are shown, finding each one through findCachedViewById,
 * and picks what to do from the mode given at construction. Any mode other than 0 switches to the
 * gallery layout. The bottom scroll view is shown at 0.95 alpha, both the grid and the horizontal
 * gallery are shown, and the capture button and the llRecy container are hidden.
 */
package camera

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.brinora.view.trustbagde.CameraActivity

/**
 * [Runnable] that updates the views of the [CameraActivity]
 */
internal class CameraUiUpdater(
    private val activity: CameraActivity,
    private val mode: Int
): Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (activity.findCachedViewById(R.id.rvHorizontalGallery) as RecyclerView).height
            }

            else -> {
                (activity.findCachedViewById(R.id.bottomLayout) as NestedScrollView).alpha = 0.95f
                (activity.findCachedViewById(R.id.bottomLayout) as NestedScrollView).visibility = View.VISIBLE
                (activity.findCachedViewById(R.id.rvGridGallery) as RecyclerView).visibility = View.VISIBLE
                (activity.findCachedViewById(R.id.capture) as ImageView).visibility = View.GONE
                (activity.findCachedViewById(R.id.rvHorizontalGallery) as RecyclerView).visibility = View.VISIBLE
                (activity.findCachedViewById(R.id.llRecy) as ConstraintLayout).visibility = View.GONE
            }
        }
    }
}
