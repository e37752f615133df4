package app.core;

/** The measurement event flags. */
public interface EventFlags {
}
