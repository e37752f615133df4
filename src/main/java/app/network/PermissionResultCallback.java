/*
 * Handles the outcome of a permission request made from the home screen and picks an action by the
 * request code given at construction. Code 1 opens the camera when both the camera permission and
 * the stored permission are granted. Code 2 opens an image picker when the stored permission is
 * granted. Code 3 records a preference flag. Any other case, including a denied camera or gallery
 * request, passes the results to the permission settings prompt.
 */
package app.network;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.PermissionsHelper;

import java.io.File;
import java.util.HashMap;
import capture.ImageFileCreator;

public final class PermissionResultCallback implements PermissionsHelper.PermissionCallback {
    public final HomeScreenActivity activity;
    public final String permission;
    public final int requestCode;

    public PermissionResultCallback(HomeScreenActivity activity, int requestCode, String permission) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.permission = permission;
    }

    @Override
    public final void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> results) {
        if (requestCode == 1 && PermissionsHelper.getInstance().isPermissionGranted(activity, Manifest.permission.CAMERA) && PermissionsHelper.getInstance().isPermissionGranted(activity, permission)) {
            // Open the camera, writing the photo to a new image file
            try {
                // The photo goes to a new file. Its file URI string is kept on the activity for
                // when the capture returns, while the camera gets a FileProvider content URI for
                // the same file under the "output" extra.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = ImageFileCreator.createImageFile(activity.getApplicationContext());
                activity.cameraImageUri = Uri.fromFile(file).toString();
                intent.putExtra("output", FileProvider.getUriForFile(activity, "com.banglamatrimony.fileprovider", file));
                activity.photoOptionDialog.dismiss();
                activity.startActivityForResult(intent, 1);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } else if (requestCode == 2 && PermissionsHelper.getInstance().isPermissionGranted(activity, permission)) {
            // Pick an image from the gallery
            try {
                // Opens a chooser over the external image collection, limited to image types, with
                // result code 2; as with the camera, any exception is only logged.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.photoOptionDialog.dismiss();
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } else if (requestCode == 3) {
            // The flag is stored without checking the results, so it is set whether or not the
            // permission was granted.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "SmsPermission", "1");
        } else {
            PermissionsHelper.getInstance().showPermissionSettings(activity, results);
        }
    }
}
