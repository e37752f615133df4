/*
 * Makes flags tied to one flag source.
 */
package app.core;

/** Makes flags read from one source. */
public final class FlagFactory {
    public final FlagSource source;

    public FlagFactory(FlagSource source) {
        this.source = source;
    }

    public final Flag booleanFlag(String name, boolean defaultValue) {
        // The flag gets only the name and default; its get() returns that default.
        return new Flag(name, defaultValue);
    }
}
