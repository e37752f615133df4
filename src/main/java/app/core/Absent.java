/*
 * Is the single absent OptionalValue.
 */
package app.core;

/** The absent value. */
public final class Absent extends OptionalValue {
    public static final Absent INSTANCE = new Absent();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        // get() always throws here, so callers check isPresent() first.
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
