/*
 * Routes a click on a list row either to opening a WeddingServices screen with the row's URL and
 * name, or to flipping the expanded state of a QuanoLia preferences list, chosen by the type
 * passed in. The constructor copies position and type into mutable fields that can be reassigned
 * later.
 */
package app.clicks

import android.content.Intent
import android.view.View

import app.quanolia.adapter.QuanoLiaExpandableAdapter

import com.brinora.data.model.WCSMHeader
import com.brinora.data.model.WeddingServiceModel
import com.brinora.ui.activities.WeddingServices
import com.brinora.utils.CommonServiceCodes
import com.brinora.view.quanolia.QuanoLia

/**
 * Type 0 opens a wedding service from DashboardAdapter2; any other type toggles the extra
 * preferences in QuanoLiaExpandableAdapter, so adapter must be the matching class.
 */
class ActionClickListener3(position: Int, type: Int, var adapter: Any) : View.OnClickListener {

    /**
     * position indexes dashModel.list for type 0 and headerList otherwise, so it must be within
     * that list's bounds.
     */
    var position = 0
    var type = 0

    init {
        this.position = position
        this.type = type
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // An adapter of the wrong class, or an item that is not
                // WeddingServiceModel.Services, makes these casts throw ClassCastException.
                val intent = Intent(((adapter as DashboardAdapter2).context), WeddingServices::class.java)
                intent.putExtra("landingUrls", ((adapter as DashboardAdapter2).dashModel.list[position] as WeddingServiceModel.Services).URL)
                intent.putExtra("title", ((adapter as DashboardAdapter2).dashModel.list[position] as WeddingServiceModel.Services).NAME)
                (adapter as DashboardAdapter2).context.startActivity(intent)
            }
            else -> {
                val wcsmAdapter = adapter as QuanoLiaExpandableAdapter
                // With enabledFlag false the click does nothing: no toggle, no scroll, no
                // tracking.
                if (wcsmAdapter.enabledFlag) {
                    wcsmAdapter.expanded = !wcsmAdapter.expanded
                    val header: WCSMHeader = wcsmAdapter.headerList[position]
                    // The title is set before notifyDataSetChanged so the redraw shows it;
                    // collapsed to expanded gives "Less Preferences".
                    header.title = if (wcsmAdapter.expanded) "Less Preferences" else "More Preferences"
                    wcsmAdapter.notifyDataSetChanged()
                    val activity = wcsmAdapter.context as QuanoLia
                    val expanded = wcsmAdapter.expanded
                    // Group 3 is scrolled to the top on every toggle, but it is expanded only when
                    // the new state is expanded; collapsing never calls collapseGroup here.
                    activity.binding.expandableList.smoothScrollToPositionFromTop(3, 0)
                    if (expanded) {
                        activity.binding.expandableList.expandGroup(3)
                    }
                    // Tracks the label that was shown before this click
                    val trackLabel = if (wcsmAdapter.expanded) "More Preferences" else "Less Preferences"
                    CommonServiceCodes.getInstance().commonFATrack(wcsmAdapter.context, trackLabel, "screen_wcsm", "")
                }
            }
        }
    }
}
