/*
 * Runs one of three actions chosen by kind on target, and target must be the type that kind
 * expects or the cast throws ClassCastException. Kind 0 attaches a SmsListFragment's adapter to
 * its RecyclerView. Kind 1 switches a CameraActivity from its grid layout to the horizontal
 * gallery and capture controls. Any other kind treats target as a ChatViewModel and sends one
 * pending status message over its socket when the network is up. With no network it posts
 * ChatRunnable(1) to the main looper instead.
 */
package app.sms

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import app.chat.ChatRunnable

import com.banglamatrimony.R
import com.brinora.CommunityApplication
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.view.trustbagde.CameraActivity
import com.brinora.viewmodel.chat.ChatViewModel

import org.json.JSONObject

import java.util.Objects

/**
 * Runnable that performs one of several UI actions on a captured object.
 *
 * Constructor fields:
 *   kind   — identifies which action runs
 *   target — the object the action works on
 */
class ActionRunnable(
    private val kind: Int,
    private val target: Any?
) : Runnable {

    /**
     * kind is fixed at construction, so a given instance takes the same branch each time it runs.
     */
    override fun run() {
        when (kind) {
            0 -> (target as SmsListFragment).let {
                // smsListviewAdapter is read when this runs, so whatever adapter the fragment
                // holds at that moment is the one attached.
                it.dataBinding.recyclerView.adapter = it.smsListviewAdapter
            }
            // Hides llRecy and rvGridGallery, then shows rvHorizontalGallery, bottomLayout,
            // ibUpBottom and capture; bottomLayout's alpha is set to 1.0 so it is fully opaque
            // whatever alpha it held before.
            1 -> (target as CameraActivity).let {
                (it.findCachedViewById(R.id.llRecy) as ConstraintLayout).visibility = View.GONE
                (it.findCachedViewById(R.id.rvHorizontalGallery) as RecyclerView).visibility = View.VISIBLE
                (it.findCachedViewById(R.id.bottomLayout) as NestedScrollView).alpha = 1.0f
                (it.findCachedViewById(R.id.bottomLayout) as NestedScrollView).visibility = View.VISIBLE
                (it.findCachedViewById(R.id.ibUpBottom) as ImageView).visibility = View.VISIBLE
                (it.findCachedViewById(R.id.capture) as ImageView).visibility = View.VISIBLE
                (it.findCachedViewById(R.id.rvGridGallery) as RecyclerView).visibility = View.GONE
            }
            else -> (target as ChatViewModel).let { viewModel ->
                if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
                    // The flag is cleared before the send, so each time it is set the message goes
                    // out once. When the network is down this block is not reached and the flag
                    // stays set for a later run.
                    if (viewModel.sendStatusPending) {
                        viewModel.sendStatusPending = false
                        // The payload carries the view model's socket header, user, session and
                        // receiver ids, the fixed values hideshow "2" and UpdateOnlineStatus "0",
                        // and the app and device version fields from Constants.
                        val request = JSONObject()
                        request.put("header", viewModel.socketHeader)
                        request.put("id", viewModel.userId)
                        request.put("sessionname", viewModel.sessionName)
                        request.put("rid", viewModel.receiverId)
                        request.put("hideshow", "2")
                        request.put("AppVersion", Constants.AppVersion)
                        request.put("PackageName", Constants.PackageName)
                        request.put("UpdateOnlineStatus", "0")
                        request.put("DeviceVersion", Constants.osVersion)
                        viewModel.mSocket.send(request.toString())
                        Objects.toString(JSONObject().let { jo ->
                            jo.put("header", viewModel.socketHeader)
                            jo.put("id", viewModel.userId)
                            jo.put("sessionname", viewModel.sessionName)
                            jo.put("rid", viewModel.receiverId)
                            jo.put("hideshow", "2")
                            jo.put("AppVersion", Constants.AppVersion)
                            jo.put("PackageName", Constants.PackageName)
                            jo.put("UpdateOnlineStatus", "0")
                            jo.put("DeviceVersion", Constants.osVersion)
                        })
                    }
                } else {
                    // Posting to a Handler on the main looper runs ChatRunnable(1) on the UI
                    // thread after this call returns, whatever thread this runnable ran on.
                    Handler(Looper.getMainLooper()).post(ChatRunnable(1))
                }
            }
        }
    }
}
