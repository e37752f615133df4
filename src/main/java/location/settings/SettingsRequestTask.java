/*
 * Runs a location settings check as a LocationServicesApi call. doExecute checks that the
 * LocationClient is connected and that the request is non-null, then sends the request to the
 * remote ISettingsService along with a BackKeyListener built around this task. If the call fails,
 * createFailedResult wraps the failure Status in a LocationSettingsResult.
 */
package location.settings;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import locationapi.LocationServicesApi;

/**
 * Asks the settings service about a LocationSettingsRequest and delivers the reply through this call.
 */
public final class SettingsRequestTask extends LocationServicesApi.ApiCall {
    public final LocationSettingsRequest settingsRequest;

    public SettingsRequestTask(GoogleApiClient apiClient, LocationSettingsRequest request) {
        super(apiClient);
        this.settingsRequest = request;
    }

    /**
     * The null second argument means a failed result carries only the status and no settings
     * states.
     */
    @Override // locationapi.LocationServicesApi.ApiCall
    public final Result createFailedResult(Status status) {
        return new LocationSettingsResult(status, null);
    }

    @Override // locationapi.LocationServicesApi.ApiCall
    public final void doExecute(final Api.Client client) throws RemoteException {
        // The cast assumes the API client passed in is a LocationClient, and any other type throws
        // ClassCastException.
        BaseGmsClient locationClient = (LocationClient) client;
        LocationSettingsRequest request = this.settingsRequest;
        if (!locationClient.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null nor empty.");
        ((ISettingsService) locationClient.getService()).requestSettings(request, new BackKeyListener(this));
    }
}
