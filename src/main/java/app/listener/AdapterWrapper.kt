package app.listener

import android.text.TextUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.photos.PhotoAdapter
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.Collections

/**
 * Wraps a PhotoAdapter and exposes it through the adapter property.
 */
internal class AdapterWrapper(mAdapter : PhotoAdapter) : ItemTouchHelper.Callback() {
   val adapter = mAdapter

    /**
     * Photos are dragged in every direction of the grid and never swiped away.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    /**
     * A drag starts only from PhotoAdapter's long press, which leaves out photos under validation.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    /**
     * Moves the dragged photo onto the target's place; the add-photo tile and photos under
     * validation keep theirs.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (from < 0 || to < 0 || adapter.list[to].contains("android.resource") || adapter.undervalidationlist.contains(adapter.list[to])) {
            return false
        }
        Collections.swap(adapter.list, from, to)
        if (adapter.listOfImages_name.size > Math.max(from, to)) {
            Collections.swap(adapter.listOfImages_name, from, to)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * When the photo is dropped in a new place, the new order is sent to the server (request 24).
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (adapter.list != adapter.previousList && CommonUtilities.getInstance().isNetAvailable(adapter.activity)) {
            CommonUtilities.getInstance().showProgressDialog(adapter.activity, adapter.activity.resources.getString(R.string.loading_msg))
            val parameters = ArrayList<String>()
            parameters.add(Constants.MATRIID)
            // The photos' names in their new order, the first being the profile photo.
            parameters.add(TextUtils.join(",", adapter.listOfImages_name))
            val call = adapter.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(24),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, 24))
            adapter.pendingCalls.add(call)
            RetrofitConnect.getInstance().AddToEnqueue(call, adapter, 24)
        }
    }
}
