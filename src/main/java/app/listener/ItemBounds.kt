/*
 * Holds a typed rectangle as double position and size fields, all starting at zero.
 */
package app.listener

internal class ItemBounds {
    var type: Int = 0
    var x: Double = 0.0
    var y: Double = 0.0
    var width: Double = 0.0
    var height: Double = 0.0
}
