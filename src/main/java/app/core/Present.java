/*
 * Wraps a value that is present. The stored value is returned as given, even when it is null.
 */
package app.core;

/** A present value. */
public final class Present<T> extends OptionalValue {
    private final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }
}
