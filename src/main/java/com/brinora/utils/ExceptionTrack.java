package com.brinora.utils;

import android.util.Log;

import retrofit2.Response;

/**
 * Reports caught exceptions to the log: plain failures, failures while reading a server answer,
 * and images that could not be loaded.
 */
public class ExceptionTrack {

    private static final String TAG = "ExceptionTrack";
    private static ExceptionTrack instance;

    private ExceptionTrack() {
    }

    public static synchronized ExceptionTrack getInstance() {
        if (instance == null) {
            instance = new ExceptionTrack();
        }
        return instance;
    }

    public void TrackLog(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /** An answer of service serviceId that could not be read. */
    public void TrackResponseCatch(Exception e, String serviceId, Response<?> response) {
        String answer = response == null ? "no answer" : response.code() + " " + response.message() + " " + response.body();
        Log.e(TAG, "service " + serviceId + ": " + answer, e);
    }

    /** An image of the given screen area that could not be loaded from url. */
    public void TrackImageFailure(Exception e, String area, String url) {
        Log.e(TAG, "image failed (" + area + "): " + url, e);
    }
}
