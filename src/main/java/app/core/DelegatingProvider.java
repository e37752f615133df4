/*
 * Wraps a fixed instance as a Supplier that hands back that same object on every get().
 */
package app.core;

/** Supplies the instance it was given. */
public final class DelegatingProvider<T> implements Supplier<T> {
    public final T instance;

    public DelegatingProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
