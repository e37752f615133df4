/*
 * Stores itself and its context in static fields at start, so any code can reach the application
 * context. It also copies the package version, package name, OS release and device model into
 * Constants before any screen runs.
 */
package com.brinora;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.Observable;

/**
 * The app's Application: gives code without a screen at hand the application context, and fills
 * the app and device details in Constants at start.
 */
public class CommunityApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance, getAppContext and get all return null if called
     * earlier.
     */
    private static CommunityApplication instance;

    /** The application context. */
    public static Context staticAppContext;

    /** The application context, for Kotlin callers of getInstance().appContext. */
    public Context appContext;

    /** Told about new chat messages; screens showing chats observe it. */
    public final Observable observable = new Observable();

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned first, so the application context can be reached even while the
        // version lookup below runs.
        instance = this;
        appContext = getApplicationContext();
        staticAppContext = appContext;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A null versionName is stored as an empty string, so readers of Constants.AppVersion
            // never see null.
            Constants.AppVersion = info.versionName == null ? "" : info.versionName;
            Constants.AppVersionCode = info.versionCode;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        // These lines sit outside the try, so they are filled even when the version lookup fails.
        Constants.PackageName = getPackageName();
        Constants.osVersion = Build.VERSION.RELEASE;
        Constants.deviceModel = Build.MODEL;
    }

    public static CommunityApplication getInstance() {
        return instance;
    }

    /** The application context. */
    public Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return staticAppContext;
    }

    /** The application context (same as getAppContext). */
    public static Context get() {
        return staticAppContext;
    }
}
