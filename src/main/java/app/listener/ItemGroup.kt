/*
 * Holds a rectangle by its four double edges plus a mutable list of ItemBounds.
 */
package app.listener

internal class ItemGroup {
    var left = 0.0
    var top = 0.0
    var right = 0.0
    var bottom = 0.0
    var items: ArrayList<ItemBounds> = ArrayList()
}
