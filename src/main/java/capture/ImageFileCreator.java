/*
 * Creates, on disk, the empty JPEG file a camera app can write a photo into.
 */
package capture;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the file a photo taken with the camera is written to: a new, uniquely named JPEG in the
 * app's own pictures folder (shared with the camera through the app's file provider).
 */
public final class ImageFileCreator {
    /**
     * Only static use: no instances.
     */
    private ImageFileCreator() {
    }

    public static File createImageFile(Context context) throws IOException {
        // Locale.US keeps the digits ASCII whatever the device language is.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random digits between prefix and suffix and creates the file, so two
        // calls in the same second still get distinct files. With a null folder, when external
        // storage is unavailable, it falls back to the JVM temp directory.
        return File.createTempFile("IMG_" + stamp + "_", ".jpg", folder);
    }
}
