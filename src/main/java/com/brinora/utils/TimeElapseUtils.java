package com.brinora.utils;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Measures how long a page load or an action takes: trackStart(key, track) starts the clock,
 * trackStop(key) records the time taken as an analytics event (category, name, label, duration in
 * the track's unit).
 */
public class TimeElapseUtils {

    private static TimeElapseUtils instance;

    private final Context context;
    private final HashMap<String, TimeTrack> running = new HashMap<>();

    private TimeElapseUtils(Context context) {
        this.context = context;
    }

    public static synchronized TimeElapseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TimeElapseUtils(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void trackStart(String key, TimeTrack track) {
        track.startTime = SystemClock.elapsedRealtime();
        running.put(key, track);
    }

    public void trackStop(String key) {
        TimeTrack track = running.remove(key);
        if (track == null) return;
        long elapsed = track.unit.convert(SystemClock.elapsedRealtime() - track.startTime, TimeUnit.MILLISECONDS);
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, track.category, track.name, track.label, elapsed);
    }

    /** One measurement: the unit of the result and the analytics category, name and label. */
    public static class TimeTrack {
        final TimeUnit unit;
        final String category;
        final String name;
        final String label;
        long startTime;

        public TimeTrack(TimeUnit unit, String category, String name, String label) {
            this.unit = unit;
            this.category = category;
            this.name = name;
            this.label = label;
        }
    }
}
