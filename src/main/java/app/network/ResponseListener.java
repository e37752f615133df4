package app.network;

import retrofit2.Response;

/**
 * Receives the outcome of a queued server call, tagged with the request code it was queued with
 * (RetrofitConnect.AddToEnqueue). Both methods are called on the main thread.
 */
public interface ResponseListener {
    /** The server answered; the response may still carry an error code in its body. */
    void onReceiveResult(int requestCode, Response response);

    /** The call failed before an answer arrived (no network, timeout, unreadable body). */
    void onReceiveError(int requestCode, String message);
}
