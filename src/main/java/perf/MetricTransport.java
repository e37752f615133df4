/*
 * Abstract sender: subclasses supply isReady, prepare and send. logEnabled and appInfoBuilder are
 * public state that they share.
 */
package perf;

import perfproto.AppInfo;
import perfproto.PerfMetric;

/** Sends performance metrics; appInfoBuilder holds the app info sent with each. */
public abstract class MetricTransport {
    public boolean logEnabled;
    public AppInfo.AppInfoBuilder appInfoBuilder;

    public abstract boolean isReady();

    /** Fills in the app info before a send. */
    public abstract void prepare();

    public abstract void send(PerfMetric metric);
}
