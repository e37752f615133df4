package app.clicks

import android.view.View
import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack

/**
 * Click handler for a dashboard profile card. isFromQuickSearch selects the action: 0 opens the
 * profile image view, and any other value opens the content popup.
 */
class DashboardItemClickListener(adapterClickListener: DashboardProfileAdapter, position: Int, isFromQuickSearch: Int) : View.OnClickListener {
    private var mAdpClickListener: DashboardProfileAdapter? = null
    private var mposition: Int = 0
    private var isFrom: Int = 0


    init {
        this.mAdpClickListener = adapterClickListener
        this.mposition = position
        this.isFrom = isFromQuickSearch
    }

    override fun onClick(view: View) {
        when(isFrom){
            0->{
                try {
                    // Without a network connection, only a toast is shown and the shared list is
                    // left unchanged.
                    if (CommonUtilities.getInstance().isNetAvailable(mAdpClickListener!!.context)) {
                        // Constants.alllistdata is replaced with a copy of the adapter's profiles,
                        // because the next screen reads the profile at mposition from that shared
                        // list.
                        if (Constants.alllistdata != null && Constants.alllistdata.size > 0)
                            Constants.alllistdata.clear()
                        Constants.alllistdata = ArrayList(mAdpClickListener!!.listItem)
                        // A visible photo, meaning the photo status is "1" and the photo is not
                        // protected, flags the dashboard for refresh when the user comes back.
                        if (Constants.alllistdata[mposition].PHOTOSTATUS.equals("1") && Constants.alllistdata[mposition].PHOTOPROTECTED.equals("N"))
                            Constants.IS_DASH_REFRESH = true
                        CommonServiceCodes.getInstance().profileImageListOrGrid(mAdpClickListener!!.context, mposition, "All",
                            mAdpClickListener!!.context!!.resources.getString(R.string.category_dashboard) + " - ")
                    } else
                        CommonUtilities.getInstance().displayToastMessage(mAdpClickListener!!.context!!.resources.getString(R.string.network_msg), mAdpClickListener!!.context)
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            else->{
                // The profiles are copied into the shared list before the popup reads MATRIID at
                // mposition, so the index refers to the same data the adapter shows.
                if(mAdpClickListener!!.listItem != null) {
                    if(Constants.alllistdata != null && Constants.alllistdata.size > 0)
                        Constants.alllistdata.clear()
                    Constants.alllistdata = java.util.ArrayList(mAdpClickListener!!.listItem)
                    mAdpClickListener!!.updateTitle()
                    CommonServiceCodes.getInstance().showContentPopUp(mAdpClickListener!!.adapter,view, mAdpClickListener!!.context, Constants.alllistdata[mposition].MATRIID, Constants.alllistdata[mposition].MASKEDMATRIID, mposition,109,"dashboardRevamp",mAdpClickListener!!.dashboardTitle,"","",true)
                }
            }
        }
    }
}
