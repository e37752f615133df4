/*
 * A metric plus a copy-on-write builder. Once build has handed out the instance, the next
 * setAppInfo copies it first, so an earlier result keeps its old app info.
 */
package perfproto;

/** A performance metric: the app info and the network metric it reports. */
public final class PerfMetric {
    public AppInfo appInfo;
    public NetworkMetric networkMetric;

    public static MetricBuilder newBuilder() {
        return new MetricBuilder();
    }

    /**
     * Changes the given metric in place and bypasses the builder's copy step.
     */
    public static void setNetworkMetric(PerfMetric metric, NetworkMetric networkMetric) {
        metric.networkMetric = networkMetric;
    }

    /**
     * Builds a metric: instance is the metric being built, built tells that it was handed out,
     * copyOnWrite copies it before the next change.
     */
    public static final class MetricBuilder {
        public PerfMetric instance = new PerfMetric();
        public boolean built;

        /**
         * The copy is shallow: appInfo and networkMetric references are shared with the old
         * instance.
         */
        public final void copyOnWrite() {
            PerfMetric copy = new PerfMetric();
            copy.appInfo = instance.appInfo;
            copy.networkMetric = instance.networkMetric;
            instance = copy;
        }

        public final void setAppInfo(AppInfo.AppInfoBuilder appInfo) {
            // For example, build() returns m1, and a later setAppInfo(b) then copies m1 to m2 and
            // changes only m2.
            if (built) {
                copyOnWrite();
                built = false;
            }
            instance.appInfo = appInfo.build();
        }

        public final PerfMetric build() {
            // Marks the instance as handed out and returns it without copying.
            built = true;
            return instance;
        }
    }
}
