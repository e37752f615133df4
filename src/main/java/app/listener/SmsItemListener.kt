/*
 * Two callbacks that an SMS row can raise: dismissing a message and opening a profile by row
 * position.
 */
package app.listener

/** The host of an SMS list: row taps open the sender's profile. */
interface SmsItemListener {
    fun onMessageDismissed(message: String)

    fun openViewProfile(position: Int)
}
