/*
 * Declares one callback that receives a view and its adapter position.
 */
package app.listener

import android.view.View

internal interface ItemCallback {
    fun onItemChosen(view: View, position: Int)
}
