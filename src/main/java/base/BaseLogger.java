/*
 * Subclasses choose where logInfo output goes; the base keeps no state and has no default.
 */
package base;

/** Logs messages of a component. */
public abstract class BaseLogger {
    public abstract void logInfo(String message);
}
