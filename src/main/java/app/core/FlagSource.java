/*
 * Gives the whole process one shared flag source, which is created when the class loads.
 */
package app.core;

/** Where the measurement flags are read from; one source serves the whole process. */
public final class FlagSource {
    private static final FlagSource INSTANCE = new FlagSource();

    public static FlagSource get() {
        return INSTANCE;
    }
}
