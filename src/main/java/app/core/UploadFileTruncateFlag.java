/*
 * Wraps a boolean flag, default false, built in the static initializer; each check() reads and
 * unboxes its value.
 */
package app.core;

public final class UploadFileTruncateFlag implements BooleanCheck {
    public static final Flag FLAG;

    static {
        FLAG = new FlagFactory(FlagSource.get())
            .booleanFlag("measurement.upload.file_truncate_fix", false);
    }

    @Override
    public final boolean check() {
        return ((Boolean) FLAG.get()).booleanValue();
    }
}
