/*
 * Wraps a supplier so its value is built at most once across threads; provide never wraps twice.
 */
package di;

import app.core.Supplier;

/** Memoizes suppliers: the delegate is asked once, under a lock, and its value kept. */
public final class DoubleCheck<T> implements Supplier<T> {
    private Supplier<T> delegate;
    /**
     * The volatile write comes after value is set, so the unlocked fast path never sees true with
     * a value that isn't ready.
     */
    private volatile boolean initialized;
    private T value;

    private DoubleCheck(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Supplier<T> provide(Supplier<T> delegate) {
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(delegate);
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have finished while
                // this one waited.
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    // Dropped so the delegate can be collected once its value is kept.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
