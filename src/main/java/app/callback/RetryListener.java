/*
 * Lets a screen load its content again when asked to retry.
 */
package app.callback;

/** A screen that can load its content again after a failed load (a retry tap in a page). */
public interface RetryListener {
    void onRetry();
}
