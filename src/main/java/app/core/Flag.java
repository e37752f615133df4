/*
 * Names a configuration flag and always reports the default it was created with.
 */
package app.core;

/**
 * A flag made by FlagFactory. No stored values are read here, so get() returns the default it
 * was made with.
 */
public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns defaultValue whatever name is set to.
     */
    public final Object get() {
        return defaultValue;
    }
}
