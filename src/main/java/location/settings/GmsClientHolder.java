/*
 * Wraps a GmsClient and exposes its remote service cast to ISettingsService, passing on
 * DeadObjectException from the client's getService.
 */
package location.settings;

import android.os.DeadObjectException;

import com.google.android.gms.common.internal.GmsClient;

public final class GmsClientHolder {
    public final GmsClient client;

    public GmsClientHolder(GmsClient client) {
        this.client = client;
    }

    public final ISettingsService getService() throws DeadObjectException {
        return (ISettingsService) client.getService();
    }
}
