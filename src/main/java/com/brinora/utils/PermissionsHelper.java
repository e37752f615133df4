package com.brinora.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.banglamatrimony.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runtime permissions: asks for a set of permissions and tells the caller, for each one, whether
 * it was granted, denied, or denied for good (the system no longer asks).
 */
public class PermissionsHelper {

    private static PermissionsHelper instance;
    private int requestCount;

    /** The outcome for one permission. */
    public enum PermissionGrant {
        GRANTED, DENIED, PERMANENTLY_DENIED
    }

    /** Told the outcome of a request, permission name to outcome. */
    public interface PermissionCallback {
        void onResponseReceived(HashMap<String, PermissionGrant> results);
    }

    private PermissionsHelper() {
    }

    public static synchronized PermissionsHelper getInstance() {
        if (instance == null) {
            instance = new PermissionsHelper();
        }
        return instance;
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions (the context must be the screen); the callback gets each outcome. */
    public void requestPermissions(Context context, String[] permissions, final PermissionCallback callback) {
        final Activity activity = CommonUtilities.findActivity(context);
        if (activity == null || permissions == null) return;
        HashMap<String, PermissionGrant> results = new HashMap<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            boolean granted = isPermissionGranted(activity, permission);
            results.put(permission, granted ? PermissionGrant.GRANTED : PermissionGrant.DENIED);
            allGranted &= granted;
        }
        if (allGranted || !(activity instanceof ComponentActivity)) {
            callback.onResponseReceived(results);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions" + (++requestCount), new ActivityResultContracts.RequestMultiplePermissions(),
                granted -> {
                    launcher[0].unregister();
                    HashMap<String, PermissionGrant> outcome = new HashMap<>();
                    for (String permission : permissions) {
                        if (isPermissionGranted(activity, permission)) {
                            outcome.put(permission, PermissionGrant.GRANTED);
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            outcome.put(permission, PermissionGrant.DENIED);
                        } else {
                            outcome.put(permission, PermissionGrant.PERMANENTLY_DENIED);
                        }
                    }
                    callback.onResponseReceived(outcome);
                });
        launcher[0].launch(permissions);
    }

    /** Asks for the permissions; onResult gets true only when all of them were granted. */
    public void requestPermissions(Context context, String[] permissions, final Function1<Boolean, Unit> onResult) {
        requestPermissions(context, permissions, (PermissionCallback) results -> {
            boolean all = true;
            for (PermissionGrant grant : results.values()) all &= grant == PermissionGrant.GRANTED;
            onResult.invoke(all);
        });
    }

    /**
     * When a permission was refused, explains that the feature needs it and offers the app's
     * settings page.
     */
    public void showPermissionSettings(final Activity activity, Map<?, ?> results) {
        if (activity == null || results == null) return;
        boolean refused = false;
        for (Object grant : results.values()) refused |= grant != PermissionGrant.GRANTED;
        if (!refused) return;
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_settings_msg)
                    .setPositiveButton(R.string.open_settings, (dialog, which) -> CommonUtilities.getInstance().requestPermissionSetting(activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
