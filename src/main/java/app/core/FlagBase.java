/*
 * Is the base of named configuration flags that have defaults; subclasses convert stored values
 * into the flag's type.
 */
package app.core;

import android.content.Context;

/**
 * A named configuration flag with a default value; subclasses turn stored values into the
 * flag's type. context is the application context the flags are read with.
 */
public abstract class FlagBase {
    /**
     * static, so one context is shared by every flag in the process.
     */
    public static Context context;

    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public FlagBase(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Converts a stored value to the flag's type, or returns null when it cannot. */
    public abstract Object parse(Object value);

    /** The flag's name after the given prefix. */
    public final String getString(String prefix) {
        // Puts prefix before the flag's name. For example, prefix "a." with name "b" gives "a.b".
        return prefix + name;
    }
}
