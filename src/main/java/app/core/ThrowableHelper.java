/*
 * Records one exception as suppressed by another.
 */
package app.core;

/** Records an exception as suppressed by another. */
public final class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public final void addSuppressed(Throwable cause, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when asked to suppress the
        // exception itself, so that case is skipped.
        if (suppressed != cause) {
            cause.addSuppressed(suppressed);
        }
    }
}
