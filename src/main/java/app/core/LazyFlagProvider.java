/*
 * Builds its provider once in the constructor from FlagSupplier through DelegatingProvider and
 * DoubleCheck.provide; get() only forwards, and the static INSTANCE is the shared entry point.
 */
package app.core;

import di.DoubleCheck;

/** Memoized supplier of {@link Flags}. */
public final class LazyFlagProvider implements Supplier {
  public static LazyFlagProvider INSTANCE = new LazyFlagProvider();

    public final Supplier<Flags> provider;

    public LazyFlagProvider() {
        FlagSupplier supplier = new FlagSupplier();
        DelegatingProvider booleanFlagSupplierProvider = new DelegatingProvider<>(supplier);
        this.provider = DoubleCheck.provide(booleanFlagSupplierProvider);
    }

  @Override
  public final Object get() {
    return provider.get();
  }
}
