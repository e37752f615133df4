package app.core;

/** The measurement flags. */
public interface Flags {
}
