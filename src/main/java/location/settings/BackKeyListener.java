/*
 * Wraps one LocationServicesApi.ApiCall in a final field that is set once when the listener is
 * built.
 */
package location.settings;

import locationapi.LocationServicesApi;

/** Callback of a settings check; the reply goes to the call that asked. */
public final class BackKeyListener {
    public final LocationServicesApi.ApiCall call;

    public BackKeyListener(LocationServicesApi.ApiCall call) {
        this.call = call;
    }
}
