/*
 * Glide bitmap transformation that crops an image to its centred square and draws that square as
 * an anti-aliased circle on an ARGB_8888 bitmap. A constant id ties the cache key, equality and
 * hash together, so every instance counts as the same transformation.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class CircleCropTransformation extends BitmapTransformation {
    @Override protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap final_bitmap = null;
        // A null input yields a null result.
        if(bitmap != null) {
            // crop the bitmap to square.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The square's side is the shorter side, and the square is centred: a 200x100 bitmap
            // gives size 100, x 50 and y 0.
            int x = (bitmap.getWidth() - size) / 2, y = (bitmap.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(bitmap, x, y, size, size);

            // convert the cropped bitmap to a circle.
            final_bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // A bitmap from the pool is used first, and a new one is made only when the pool
            // returns none.
            if (final_bitmap == null)
                final_bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(final_bitmap);
            Paint paint = new Paint();
            // The shader supplies the square's pixels, and drawing a circle of radius size/2 at
            // the square's centre keeps only the disc.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
        return final_bitmap;
    }

    private static final String ID = "app.listener.CircleCropTransformation";

    /**
     * Names this transformation in the cache key, so its circles are not served for plain loads.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Instances carry no state, so any two are equal, which matches the constant hashCode.
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
