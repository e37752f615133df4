/*
 * Both clocks are read once, at construction. The wall-clock value comes from milliseconds, so it
 * moves in steps of 1000 µs; durations use the monotonic nanoTime, truncated to whole microseconds
 * (2,999 ns gives 2).
 */
package app.metrics;

import java.util.concurrent.TimeUnit;

/**
 * Marks a point in time: wallClockMicros is the wall-clock time in microseconds when the timer
 * was made, getDurationMicros() the microseconds elapsed since then.
 */
public final class Timer {
    public final long wallClockMicros;
    private final long startNanos;

    public Timer() {
        this.wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.startNanos = System.nanoTime();
    }

    public final long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
