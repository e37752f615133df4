package app.file;

import androidx.annotation.NonNull;

import i1.Options;
import i1.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import l1.Resource;

public final class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public final Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) throws IOException {
        return new FileFetcher(model);
    }

    @Override
    public final boolean handles(@NonNull File model, @NonNull Options options) throws IOException {
        return true;
    }
}
