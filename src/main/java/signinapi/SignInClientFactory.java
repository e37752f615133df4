package signinapi;

/** Builds sign-in API clients. */
public class SignInClientFactory {
}
