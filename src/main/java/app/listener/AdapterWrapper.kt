package app.listener

import app.photos.PhotoAdapter

/**
 * Wraps a PhotoAdapter and exposes it through the adapter property.
 */
internal class AdapterWrapper(mAdapter : PhotoAdapter) : androidx.recyclerview.widget.l_2.d_2() {
   val adapter = mAdapter

}
