/*
 * Lists the members held in the shared Constants.communicationList, binding each row through
 * privacy_listing_item with its position and the screen's listener, and ends the list with one
 * loadmore_new row while loading is true. The adapter keeps no copy of the list. Counts, view
 * types and bindings all read the shared list whenever RecyclerView asks, so whoever changes that
 * list must notify this adapter.
 */
package app.settings.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommunicationItemBaseBinding
import app.listener.ItemCallback
import com.banglamatrimony.R
import com.brinora.utils.Constants

/**
 * The members given access to one privacy item (Constants.communicationList), each with a revoke
 * button reported to listener with the row's position, and a loading row after them until
 * notifying() says no more pages come.
 */
internal class PrivacyListingAdapter(val activity: Activity, val privacyType: String, val listener: ItemCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts true, so a new adapter shows the loading row even before any member is loaded.
     */
    var loading = true

    class ProfileHolder(val binding: CommunicationItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Example: 5 members while loading give 6 rows, and position 5 is the loading row; after
         * notifying() the same list gives 5 rows.
         */
        return Constants.communicationList.size + if (loading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < Constants.communicationList.size) PROFILE else LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == PROFILE) {
            ProfileHolder(DataBindingUtil.inflate(inflater, R.layout.privacy_listing_item, parent, false))
        } else {
            LoadingHolder(inflater.inflate(R.layout.loadmore_new, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileHolder) {
            holder.binding.setProfile(Constants.communicationList[position])
            holder.binding.setPosition(position)
            holder.binding.setListener(listener)
            holder.binding.executePendingBindings()
        }
    }

    /** The list is complete: the loading row goes. */
    fun notifying() {
        loading = false
        notifyDataSetChanged()
    }

    companion object {
        const val PROFILE = 0
        const val LOADING = 1
    }
}
