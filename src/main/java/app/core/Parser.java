package app.core;

/** Parses messages of type T. */
public interface Parser<T> {
}
