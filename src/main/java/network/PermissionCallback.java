/*
 * Receives permission results from PermissionsHelper and acts on them according to the request
 * code the callback was built with. Any code other than 2 is ignored. For code 2, host must be a
 * Fragment, because it is cast without a check.
 */
package network;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.PermissionsHelper;

import java.util.HashMap;

/**
 * The answer to a permission request made from a screen, by request: 2 the side menu's "our
 * branches" (fine location; with it granted the branch locator opens, otherwise the permission
 * settings prompt shows).
 */
public final class PermissionCallback implements PermissionsHelper.PermissionCallback {
    private final int requestCode;
    private final Object host;

    public PermissionCallback(int requestCode, Object host) {
        this.requestCode = requestCode;
        this.host = host;
    }

    @Override
    public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> results) {
        if (requestCode == 2) {
            // This cast throws ClassCastException if request code 2 is paired with a host that is
            // not a Fragment.
            Fragment fragment = (Fragment) host;
            // A detached fragment has no activity, so the callback returns instead of starting a
            // screen or showing a prompt without a context.
            if (fragment.getActivity() == null) {
                return;
            }
            // Checks the current permission state rather than reading the results map.
            if (PermissionsHelper.getInstance().isPermissionGranted(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                fragment.startActivity(new Intent(fragment.getActivity(), com.brinora.view.branchlocator.OurBranches.class));
                // The analytics event is sent only after the branch screen is started.
                CommonServiceCodes.getInstance().sendFATrack(fragment.getActivity(), R.string.category_menu, R.string.action_branchlocation, R.string.action_branchlocation);
            } else {
                // The results map is passed on unchanged to the settings prompt.
                PermissionsHelper.getInstance().showPermissionSettings(fragment.getActivity(), results);
            }
        }
    }
}
