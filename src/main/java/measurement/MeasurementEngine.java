/*
 * Abstract engine holding its host. Subclasses supply initialization, storage, the version check
 * and event handling.
 */
package measurement;

/** Processes events for the registered apps. */
public abstract class MeasurementEngine {
    public MeasurementHost host;

    public abstract void ensureInitialized();

    public abstract Storage getStorage();

    /** Whether the stored app version matches the installed one; null when the package is not found. */
    public abstract Boolean matchesAppVersion(AppRecord app);

    public abstract void handleEvent(EventParcel event, AppMetadata metadata);

    /**
     * Looks up one stored app record by its app id.
     */
    public interface Storage {
        AppRecord getApp(String appId);
    }
}
