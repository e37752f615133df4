/*
 * Hands out a value each time get() is called.
 */
package app.core;

/** Supplies a value on request. */
public interface Supplier<T> {
    T get();
}
