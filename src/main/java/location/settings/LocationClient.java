/*
 * Base for location service clients built on GmsClient, with the bound service typed only as
 * IInterface.
 */
package location.settings;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** Client of the location service. */
public abstract class LocationClient extends GmsClient<IInterface> {
    /**
     * Passes every argument to GmsClient unchanged. The callbacks and the listener hear of a
     * successful connection and a failed one, respectively.
     */
    protected LocationClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, serviceId, settings, callbacks, listener);
    }
}
