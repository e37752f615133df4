/*
 * Returning true consumes every long press, so no other long-press handling follows.
 */
package app.photos

import android.view.View

/**
 * Takes a long press and does nothing with it: a photo under validation cannot be dragged.
 */
class NoOpLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
