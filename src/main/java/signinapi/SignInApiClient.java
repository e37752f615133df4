/*
 * Starts a sign-in whose result comes back through the given callbacks, and disconnects.
 */
package signinapi;

import signin.SignInCallbacksBase;

/** Client of the sign-in service. */
public interface SignInApiClient {
    void signIn(SignInCallbacksBase callbacks);

    void disconnect();
}
