/*
 * Groups what an image decode needs into one holder: a decode registry, a byte-array pool, a
 * content resolver and a list of image header parsers. Its public final fields are set once, by
 * the constructor.
 */
package app.image.context;

import android.content.ContentResolver;

import app.common.DefaultService;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ImageDecodeContext {
    public final DecodeRegistry registry;
    public final ArrayPool bitmapPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    static {
        new DefaultService();
    }

    /**
     * The parsers list is stored as given, not copied.
     */
    public ImageDecodeContext(ArrayList parsers, DecodeRegistry registry, ArrayPool bitmapPool, ContentResolver resolver) {
        this.registry = registry;
        this.bitmapPool = bitmapPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
