/*
 * One shared supplier, built at class load, wraps a single FlagValue in a DelegatingProvider.
 */
package shared;

import app.core.DelegatingProvider;
import app.core.Supplier;

/** Supplies the measurement flag values. */
public final class FlagSource {
    public static final Supplier<FlagValue> supplier = new DelegatingProvider<>(new FlagValue());
}
