/*
 * Names four process states; APPLICATION_PROCESS_STATE_UNKNOWN is declared first, so its ordinal
 * is 0.
 */
package app.metrics;

/** Whether the app process was seen in the foreground, the background, or both. */
public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
