/*
 * An immutable value object: every field is final and set once. The constructor stores its
 * arguments without checking them, so a null package name or binder is kept as given.
 */
package app.livechat.parcel;

import android.os.IBinder;

/**
 * Query for the certificates of a calling package: its name, whether test keys may pass, whether
 * the test-key override is ignored, the binder wrapping the caller's context and whether the
 * package is a dynamically loaded module.
 */
public final class AuthParcel {
    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    /**
     * Held exactly as given; this class never calls into the binder.
     */
    public final IBinder contextBinder;
    public final boolean isModulePackage;

    public AuthParcel(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride,
            IBinder contextBinder, boolean isModulePackage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.contextBinder = contextBinder;
        this.isModulePackage = isModulePackage;
    }
}
