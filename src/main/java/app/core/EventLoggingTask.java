/*
 * Queued task that forwards one event to the service's delegate when run.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

public final class EventLoggingTask extends EventService.Task {

    public final EventService service;
    public final Long timestamp;
    public final boolean isRealtime;
    public final Bundle params;
    public final String origin;
    public final String name;
    public final boolean isAuto;

    public EventLoggingTask(EventService service, String origin, String name, Bundle params, boolean isAuto) {
        // Superclass constructor call for an inner class, bound to this service instance.
        service.super(true);
        this.service = service;
        // With this constructor the timestamp is always null, so execute() falls back to the
        // task's startTime.
        this.timestamp = null;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.isAuto = isAuto;
        isRealtime = true;
    }


    @Override
    public final void execute() throws RemoteException {
        long timestampValue;
        Long timestampLong = this.timestamp;
        timestampValue = timestampLong == null ? startTime : timestampLong.longValue();

        // isRealtime is fixed to true here; all other arguments pass through unchanged.
        this.service.delegate.logEvent(this.origin, this.name, this.params, this.isAuto, this.isRealtime, timestampValue);
    }



}
