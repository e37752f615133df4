/*
 * An immutable holder for the ConnectionResult that tells whether sign-in succeeded.
 */
package signin;

import com.google.android.gms.common.ConnectionResult;

/** Response to a sign-in request. */
public final class SignInResponse {
    public final ConnectionResult connectionResult;

    public SignInResponse(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }
}
