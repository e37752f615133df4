/*
 * Each run asks the collector for one reading timed against the given timer and appends it to
 * collector.samples; a null reading is dropped, so this run never adds null.
 */
package app.metrics;

/** Takes one memory sample and queues it on the collector. */
public final class MemoryCollectionRunnable implements Runnable {
    public final MemoryMetricsCollector collector;
    public final Timer timer;

    public MemoryCollectionRunnable(MemoryMetricsCollector collector, Timer timer) {
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        AndroidMemoryReading reading = collector.buildSample(timer);
        if (reading != null) {
            collector.samples.add(reading);
        }
    }
}
