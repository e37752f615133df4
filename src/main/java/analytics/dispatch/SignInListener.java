package analytics.dispatch;

/** Receives the outcome of a sign-in. */
public interface SignInListener {
}
