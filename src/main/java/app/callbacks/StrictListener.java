package app.callbacks;

/**
 * The screen that holds a StrictAdapter (the strict-filter list); the adapter's listeners reach
 * it through this type.
 */
public interface StrictListener {
}
