/*
 * Posts a chat notice to the main thread, chosen by kind. Kind 1 shows the network-unavailable
 * message as a toast with the application context. Any other kind does nothing.
 */
package app.chat

import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.utils.CommonUtilities

/**
 * A chat notice posted to the main thread: kind 1 tells the member the network is down, so the
 * chat status could not be sent.
 */
class ChatRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val context = CommunityApplication.getAppContext()
                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context)
            }
        }
    }
}
