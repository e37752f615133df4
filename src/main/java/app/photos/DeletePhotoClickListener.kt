/*
 * Sends a delete request for the adapter's selected photo when a dialog button is clicked, then
 * cancels the dialog. The adapter is passed as the response listener for request 26, so the
 * outcome is handled in PhotoAdapter.onReceiveResult. Without a network, only a message is shown
 * and the dialog stays open.
 */
package app.photos

import android.app.Dialog
import android.view.View
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

class DeletePhotoClickListener(
    private val dialog: Dialog,
    private val adapter: PhotoAdapter
) : View.OnClickListener {

    /**
     * When false, a click only cancels the dialog and sends nothing.
     */
    private val canDelete = true

    override fun onClick(view: View) {
        if (canDelete) {
            if (CommonUtilities.getInstance().isNetAvailable(adapter.activity)) {
                CommonUtilities.getInstance().showProgressDialog(adapter.activity, adapter.activity.resources.getString(R.string.deleting_photo))
                // The parameters are positional: the id, the 1-based photo number, then two fixed
                // values.
                val deleteParams = ArrayList<String>()
                deleteParams.add(Constants.MATRIID)
                // The server numbers photos from 1, so selectedPosition 0 is sent as 1.
                deleteParams.add((adapter.selectedPosition + 1).toString())
                deleteParams.add("2")
                deleteParams.add("1")
                val callDeletePhoto = adapter.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(26), WebServiceUrlParameters.getInstance().getRetroFitParameters(deleteParams, 26))
                adapter.pendingCalls.add(callDeletePhoto)
                RetrofitConnect.getInstance().AddToEnqueue(callDeletePhoto, adapter, 26)
                // The dialog closes once the request is queued, before any reply arrives.
                dialog.cancel()
            } else {
                CommonUtilities.getInstance().displayToastMessage(adapter.activity.resources.getString(R.string.network_msg), adapter.activity)
            }
        } else {
            dialog.cancel()
        }
    }
}
