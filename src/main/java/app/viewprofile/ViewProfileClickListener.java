/*
 * Opens the full profile for a search-by-id result. With network available, the first click copies
 * the shared result list for the profile screen. It then starts ViewProfileActivity with the
 * member id, masked id, user name and a "searchbyid" source. Without network it only shows the
 * network toast.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

public final class ViewProfileClickListener implements View.OnClickListener {
    public final ViewProfileFragment fragment;
    public final String matriId;
    public final String maskedMatriId;
    public final String userName;

    public ViewProfileClickListener(ViewProfileFragment viewProfileFragment, String str, String str2, String str3) {
        this.fragment = viewProfileFragment;
        this.matriId = str;
        this.maskedMatriId = str2;
        this.userName = str3;
    }

    @Override
    public final void onClick(View view) {
        ViewProfileFragment searchByIDFragment = this.fragment;
        String matriId = this.matriId;
        String str = this.maskedMatriId;
        String str2 = this.userName;
        try {
            if (CommonUtilities.getInstance().isNetAvailable(searchByIDFragment.context)) {
                // The static flag makes the copy happen once; later clicks keep the first
                // snapshot, and the new ArrayList is not changed by later edits to alllistdata
                // itself.
                if (!ViewProfileFragment.fromSearchById) {
                    ViewProfileFragment.fromSearchById = true;
                    ViewProfileFragment.profileList = new ArrayList<>(Constants.alllistdata);
                }
                Intent intent = new Intent(searchByIDFragment.context, ViewProfileActivity.class);
                intent.putExtra("matriId", matriId);
                intent.putExtra("maskedMatriId", str);
                intent.putExtra("UserName", str2);
                intent.putExtra("from", "searchbyid");
                // Returning here skips the network toast below.
                searchByIDFragment.startActivity(intent);
                return;
            }
            // Reached only when no network is found, so no activity is started.
            CommonUtilities.getInstance().displayToastMessage(searchByIDFragment.context.getResources().getString(R.string.network_msg), searchByIDFragment.context);
        } catch (Exception e) {
            // Any exception from the network check, the copy or starting the activity is logged,
            // and the click does nothing more.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
