/*
 * Subclasses get exactly one callback, which carries the response object.
 */
package signin;

/** Receives the response of a sign-in request. */
public abstract class SignInCallbacksBase {
    public abstract void onSignInResponse(SignInResponse response);
}
