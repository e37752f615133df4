package location.settings;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.Api;
import api.Result;
import apiclient.ApiClientImpl;
import common.BaseClient;
import common.Checks;
import locationapi.LocationServicesApi;
import locationapi.SettingsRequest;
import locationapi.SettingsResult;

/**
 * Asks the settings service about a SettingsRequest and delivers the reply through this call.
 */
public final class SettingsRequestTask extends LocationServicesApi.ApiCall {
    public final SettingsRequest settingsRequest;

    public SettingsRequestTask(ApiClientImpl apiClient, SettingsRequest request) {
        super(apiClient);
        this.settingsRequest = request;
    }

    @Override // locationapi.LocationServicesApi.ApiCall
    public final Result createFailedResult(Status status) {
        return new SettingsResult(status, null);
    }

    @Override // locationapi.LocationServicesApi.ApiCall
    public final void doExecute(final Api.Client client) throws RemoteException {
        // The client must be a LocationClient; any other type fails the cast.
        BaseClient locationClient = (LocationClient) client;
        SettingsRequest request = this.settingsRequest;
        // Checked before the argument so a disconnected client reports that first.
        if (!locationClient.isConnected()) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        Checks.checkArgument("locationSettingsRequest can't be null nor empty.", request != null);
        ((ISettingsService) locationClient.getService()).requestSettings(request, new BackKeyListener(this));
    }
}
