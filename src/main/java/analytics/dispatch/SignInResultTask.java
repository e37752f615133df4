/*
 * Handles a sign-in response as a Runnable posted to the client's handler. It reports a failed
 * connection result to the client's result callbacks, then disconnects the sign-in client.
 */
package analytics.dispatch;

import com.google.android.gms.common.ConnectionResult;

import signin.SignInResponse;

/**
 * Handles a sign-in response on the client's handler: a failed sign-in is reported to the result
 * callbacks, and the sign-in client is disconnected either way.
 */
public final class SignInResultTask implements Runnable {
    public final SignInClient client;
    public final SignInResponse response;

    public SignInResultTask(SignInClient client, SignInResponse response) {
        this.client = client;
        this.response = response;
    }

    @Override
    public final void run() {
        ConnectionResult result = response.connectionResult;
        if (!result.isSuccess()) {
            ((ConnectionHandle) client.resultCallbacks).onSignInFailed(result);
        }
        // Reached on success as well as on failure, so the sign-in client is always released after
        // a response.
        client.client.disconnect();
    }
}
