/*
 * Callback that receives the position of a clicked item.
 */
package camera

interface ItemClickListener {
    fun onItemClicked(position : Int)
}
