/*
 * Holder for ApiCall, the base class of calls queued on a GoogleApiClient for the location
 * services API.
 */
package locationapi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationServices;

/** Calls of the location services API. */
public final class LocationServicesApi {
    /** A call run on the location client of the given API client. */
    public abstract static class ApiCall extends BaseImplementation.ApiMethodImpl<Result, Api.Client> {
        public ApiCall(GoogleApiClient client) {
            // Ties each call to LocationServices.API, so the client has to have that API added for
            // the call to run.
            super(LocationServices.API, client);
        }
    }
}
