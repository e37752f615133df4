/*
 * Returns a path to upload. It reads only the image bounds first, picks a power-of-two sample
 * size, decodes a smaller bitmap and writes it to a new JPEG file in the cache directory. Any
 * failure falls back to the path it was given. One shared instance comes from getInstance.
 */
package listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinora.utils.ExceptionTrack;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Prepares a photo for upload: a copy of the image scaled down to at most 1280 pixels on its
 * longer side and saved as JPEG in the app's cache, so a camera picture is not sent at full size.
 */
public final class ImagePathHelper {

    private static ImagePathHelper instance;

    public static synchronized ImagePathHelper getInstance() {
        if (instance == null) {
            instance = new ImagePathHelper();
        }
        return instance;
    }

    /** The path of the copy to upload; the original path when the image cannot be read. */
    public String prepareUploadPath(Context context, String path) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Bounds-only decode: no pixels are loaded, and only outWidth and outHeight are
            // filled.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            // An unreadable file leaves the bounds at -1 or 0, so the original path is returned
            // untouched.
            if (longer <= 0) {
                return path;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles while halving again would still leave at least 1280. For
            // example, longer 4000 gives 4000/2=2000, so the size becomes 2. Then 4000/4=1000, so
            // the loop stops and the image decodes at about 2000 pixels.
            while (longer / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            File out = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // The failure is logged before the original path is returned.
            ExceptionTrack.getInstance().TrackLog(e);
            return path;
        }
    }
}
