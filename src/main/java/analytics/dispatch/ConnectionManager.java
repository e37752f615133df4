/*
 * Contract for objects that connect and disconnect a client, report whether it is connected, take
 * API calls through execute, and receive connection, suspension and per-API failure callbacks.
 */
package analytics.dispatch;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public interface ConnectionManager {

	void connect();

	void disconnect();

	boolean isConnected();

	public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call);

	void onConnected(Bundle bundle);

	void onConnectionSuspended(int cause);

	void onFailure(ConnectionResult result, Api<?> api, boolean flag);
}
