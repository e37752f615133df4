package app.metrics;

import java.util.concurrent.TimeUnit;

/**
 * Marks a point in time: a is the wall-clock time in microseconds when the timer was made, a()
 * the microseconds elapsed since then.
 */
public final class Timer {
    public final long a;
    private final long startNanos;

    public Timer() {
        this.a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.startNanos = System.nanoTime();
    }

    public final long a() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
