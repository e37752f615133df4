/*
 * Shares one EventFlags source: the constructor wraps EventFlagSupplier in a DelegatingProvider
 * passed to DoubleCheck.provide, and each get() forwards to the result.
 */
package app.core;

import di.DoubleCheck;

public final class LazyEventFlagProvider implements Supplier {
    public static LazyEventFlagProvider INSTANCE = new LazyEventFlagProvider();
    public final Supplier<EventFlags> provider;

    public LazyEventFlagProvider() {
        EventFlagSupplier supplier = new EventFlagSupplier();
        DelegatingProvider delegatingProvider = new DelegatingProvider<>(supplier);
        this.provider = DoubleCheck.provide(delegatingProvider);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
