package app.core;

/** The flags read from their flag source. */
public final class FlagSupplier implements Flags {
}
