/*
 * Samples the process's Java heap usage on a single background scheduler thread, reached through
 * the shared INSTANCE. startCollecting stores the interval and schedules a
 * MemoryCollectionRunnable that is given this collector and a Timer. buildSample turns the Runtime
 * totals into an AndroidMemoryReading stamped with the Timer's time.
 */
package app.metrics;

import android.annotation.SuppressLint;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public final class MemoryMetricsCollector {
    @SuppressLint({"StaticFieldLeak"})
    public static final MemoryMetricsCollector INSTANCE = new MemoryMetricsCollector();
    public final Runtime runtime;
    public final ConcurrentLinkedQueue<AndroidMemoryReading> samples;
    public final ScheduledExecutorService executor;
    public ScheduledFuture collectionTask;
    public long intervalMillis;

    public MemoryMetricsCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        collectionTask = null;
        // Stays -1 until startCollecting stores a real interval.
        intervalMillis = -1L;
        this.executor = executor;
        samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final synchronized void startCollecting(long interval, Timer timer) {
        intervalMillis = interval;
        try {
            // With zero initial delay the first run starts at once, then repeats every
            // intervalMillis on the one executor thread; if scheduling is rejected, collectionTask
            // keeps its previous value.
            collectionTask = executor.scheduleAtFixedRate(new MemoryCollectionRunnable(this, timer), 0L, intervalMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            String message = String.valueOf(e.getMessage());
            if (message.length() != 0) {
                "Unable to start collecting Memory Metrics: ".concat(message);
            }
        }
    }

    // Builds a reading of the used heap in kilobytes, stamped with the timer's time; null without a timer.
    public final AndroidMemoryReading buildSample(Timer timer) {
        if (timer == null) {
            return null;
        }
        long start = timer.wallClockMicros;
        long elapsed = timer.getDurationMicros();
        // This is the current time in microseconds: for example, wallClockMicros 1,000,000 plus
        // 250,000 elapsed gives 1,250,000.
        long timestamp = start + elapsed;
        GeneratedMessageLite.Builder builder = AndroidMemoryReading.newBuilder();
        // Whenever the builder was already built, copyOnWrite runs and isBuilt is cleared before
        // the setter; the same guard repeats before the second setter.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AndroidMemoryReading.setClientTimeUs((AndroidMemoryReading) builder.instance, timestamp);
        StorageUnit storageUnit = StorageUnit.BYTES;
        // Used heap is total minus free bytes, scaled by the unit sizes and clamped to int; with
        // sizes of 1 for bytes and 1024 for kilobytes, 50,331,648 used bytes give 49,152.
        int usedMemoryKb = Utils.saturatedIntCast((storageUnit.numBytes * (runtime.totalMemory() - runtime.freeMemory())) / StorageUnit.KILOBYTES.numBytes);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        AndroidMemoryReading.setUsedAppJavaHeapMemoryKb((AndroidMemoryReading) builder.instance, usedMemoryKb);
        return (AndroidMemoryReading) builder.buildPartial();
    }
}
