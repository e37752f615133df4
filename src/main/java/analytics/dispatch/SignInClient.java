/*
 * Links a GoogleApiClient connection to a sign-in request. Once connected, it starts sign-in on
 * client with itself as the callback, and the response is posted to the handler's thread as a
 * SignInResultTask. Suspension disconnects client, and a connection failure goes to
 * resultCallbacks as a sign-in failure. The constructor sets neither client nor resultCallbacks,
 * so both must be assigned before these callbacks fire.
 */
package analytics.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import handlers.LooperHandler;
import signin.SignInCallbacksBase;
import signin.SignInResponse;
import signinapi.SignInApiClient;
import signinapi.SignInClientFactory;
import signinapi.SignInDefaults;

import java.util.Set;

public final class SignInClient extends SignInCallbacksBase implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Every instance takes this shared factory as its signInBuilder.
	 */
	public static final SignInClientFactory DEFAULT_BUILDER = SignInDefaults.factory;

	public final Context context;
	public final Handler handler;
	public final SignInClientFactory signInBuilder;
	public final ClientSettings clientSettings;
	public SignInApiClient client;
	public SignInListener resultCallbacks;

	public final Set<Scope> scopes;

	public SignInClient(Context context, LooperHandler handler, @NonNull ClientSettings clientSettings) {
		super();
		this.context = context;
		this.handler = handler;
		this.clientSettings = clientSettings;
		// Required scopes are read from the settings once, at construction.
		this.scopes = clientSettings.getRequiredScopes();
		this.signInBuilder = DEFAULT_BUILDER;
	}

	@Override
	public final void onConnected(Bundle bundle) {
		client.signIn(this);
	}

	@Override
	public final void onConnectionSuspended(int i) {
		client.disconnect();
	}

	/**
	 * resultCallbacks is cast to ConnectionHandle here, so whatever object is assigned to it must
	 * be one.
	 */
	@Override
	public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		((ConnectionHandle) resultCallbacks).onSignInFailed(connectionResult);
	}

	@Override
	public final void onSignInResponse(SignInResponse response) {
		// Posting moves handling of the response onto the handler's thread, instead of the thread
		// that delivered it.
		handler.post(new SignInResultTask(this, response));
	}
}
