/*
 * Read-only network metric. Each optional value has a has-method next to its getter.
 */
package perfproto;

/** A network request metric: URL, duration in microseconds and response size in bytes. */
public abstract class NetworkMetric {
    public abstract String getUrl();

    public abstract boolean hasDuration();

    public abstract long getDuration();

    public abstract boolean hasResponseSize();

    public abstract long getResponseSize();
}
