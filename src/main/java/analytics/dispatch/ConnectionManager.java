package analytics.dispatch;

import android.os.Bundle;

import api.ApiDescriptor;
import api.CallResult;
import connection.ConnectionOutcome;

/**
 * Connection lifecycle and call execution for one client state.
 */
public interface ConnectionManager {

	void connect();

	void disconnect();

	boolean isConnected();

	public <A, T extends com.google.android.gms.common.api.internal.a_2<? extends CallResult, A>> T execute(T call);

	void onConnected(Bundle bundle);

	void onConnectionSuspended(int cause);

	void onFailure(ConnectionOutcome result, ApiDescriptor<?> api, boolean flag);
}
