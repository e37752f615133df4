/*
 * Wraps a value that may be absent; check isPresent before calling get.
 */
package app.core;

/** A value that may be absent. */
public abstract class OptionalValue {
    public abstract boolean isPresent();

    /** The value; throws when it is absent. */
    public abstract Object get();
}
