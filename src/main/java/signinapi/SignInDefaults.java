/*
 * Holds one shared SignInClientFactory, created at class load.
 */
package signinapi;

/** Defaults of the sign-in API. */
public final class SignInDefaults {
    public static final SignInClientFactory factory = new SignInClientFactory();
}
