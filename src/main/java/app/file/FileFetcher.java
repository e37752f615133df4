/*
 * Wraps a non-null File as a Glide Resource whose get returns that same file, with a fixed size
 * and nothing to release on recycle.
 */
package app.file;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileFetcher implements Resource {
    public final Object file;
    public FileFetcher(File file) {
        // Null is rejected here, so get never returns null.
        this.file = Preconditions.checkNotNull(file);
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Object get() {
        return file;
    }
}
