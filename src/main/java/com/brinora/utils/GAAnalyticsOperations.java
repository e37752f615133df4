package com.brinora.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen and event tracking. There is no analytics server here: this stand-in records each event
 * in memory (events()) and writes it to the log.
 */
public class GAAnalyticsOperations {

    private static final String TAG = "AnalyticsEvents";
    private static GAAnalyticsOperations instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private GAAnalyticsOperations() {
    }

    public static synchronized GAAnalyticsOperations getInstance() {
        if (instance == null) {
            instance = new GAAnalyticsOperations();
        }
        return instance;
    }

    public void sendAnalyticsEvent(Context context, String category, String action, String label, long value) {
        record(category, action, label + "|" + value);
    }

    /** Records one event as "category / action / label". */
    void record(String category, String action, String label) {
        String event = category + " / " + action + " / " + label;
        events.add(event);
        Log.d(TAG, event);
    }

    /** The events recorded so far, oldest first. */
    public List<String> events() {
        return new ArrayList<>(events);
    }
}
