package app.core;

/** The event flags read from their flag source. */
public final class EventFlagSupplier implements EventFlags {
}
