/*
 * Immutable bundle of the values for one start or stop of location updates. The fields are set
 * once, with no checks, so any of them can be null.
 */
package location.settings;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * A request to start or stop location updates: the operation, the location request, and where
 * updates go (a listener binder, a pending intent or a callback binder), with a result binder.
 */
public final class LocationUpdateRequest {
    /**
     * The operation is kept as a raw int, and its values are not checked here.
     */
    public final int operation;
    /**
     * The parcelable request, carrying its clients, tag and flags.
     */
    public final DobEditor request;
    public final IBinder listenerBinder;
    /**
     * This is one of the three delivery targets named in the class comment. The constructor
     * accepts any combination of them.
     */
    public final PendingIntent pendingIntent;
    public final IBinder callbackBinder;
    public final IBinder resultBinder;

    public LocationUpdateRequest(int operation, DobEditor request, IBinder listenerBinder, PendingIntent pendingIntent,
            IBinder callbackBinder, IBinder resultBinder) {
        this.operation = operation;
        this.request = request;
        this.listenerBinder = listenerBinder;
        this.pendingIntent = pendingIntent;
        this.callbackBinder = callbackBinder;
        this.resultBinder = resultBinder;
    }
}
