package app.file;

import f2.Preconditions;

import java.io.File;

import l1.Resource;

public final class FileFetcher implements Resource {
    public final Object file;
    public FileFetcher(File file) {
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
