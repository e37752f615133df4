/*
 * Every public method forwards its arguments unchanged to report, the only caller of the tracker's
 * TrackResponseCatch; the names differ but the behaviour does not, so a change to report reaches
 * all of them.
 */
package app.network;

import com.brinora.utils.ExceptionTrack;

import retrofit2.Response;

/**
 * Reports a failure met while handling a server response: the tracker gets the exception, the
 * request code (after the given prefix) and the response. The screens call it under several names.
 */
public final class ErrorReporter {
    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private ErrorReporter() {
    }

    public static void report(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        // The tag is plain concatenation with no separator: prefix "Search" and code 12 give
        // "Search12", and a null prefix gives "null12".
        tracker.TrackResponseCatch(e, prefix + requestCode, response);
    }

    /**
     * Each method from here down is a one-line alias of report with identical arguments.
     */
    public static void reportException(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void reportResponseError(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void trackError(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void trackException(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void trackResponseError(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void trackResponseException(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void logResponseError(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }

    public static void logResponseException(String prefix, int requestCode, ExceptionTrack tracker, Exception e, Response response) {
        report(prefix, requestCode, tracker, e, response);
    }
}
