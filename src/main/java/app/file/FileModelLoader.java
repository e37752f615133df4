/*
 * A Glide decoder that accepts every File and hands it back unchanged, wrapped in a FileFetcher.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public final Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) throws IOException {
        // Width, height and options are ignored, and no bytes are read.
        return new FileFetcher(model);
    }

    @Override
    public final boolean handles(@NonNull File model, @NonNull Options options) throws IOException {
        // Claims every model regardless of options.
        return true;
    }
}
