package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import app.pool.BitmapRecycler;
import app.transform.BitmapTransformer;

import java.security.MessageDigest;

public final class CircleCropTransformation extends BitmapTransformer {
    /**
     * Returns null for a null input; otherwise a size by size bitmap with the input centre-cropped
     * and drawn as a circle.
     */
    @Override public final Bitmap transform(BitmapRecycler pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap final_bitmap = null;
        if(bitmap != null) {
            // crop the bitmap to square.
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centres the crop, e.g. 400x300 gives size 300, x 50, y 0.
            int x = (bitmap.getWidth() - size) / 2, y = (bitmap.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(bitmap, x, y, size, size);

            // convert the cropped bitmap to a circle.
            final_bitmap = pool.obtain(size, size, Bitmap.Config.ARGB_8888);
            // Falls back to a new bitmap when the pool has none of this size and config.
            if (final_bitmap == null)
                final_bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(final_bitmap);
            Paint paint = new Paint();
            // CLAMP tiling is enough because the circle never leaves the square.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
        return final_bitmap;
    }

    /**
     * Adds nothing to the digest, so the cache key does not tell this transformation apart.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
