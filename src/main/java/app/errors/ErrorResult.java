/*
 * Bundles a numeric error code, a message and ErrorDetails into one object whose public fields the
 * constructor sets.
 */
package app.errors;

import data.ErrorDetails;

public final class ErrorResult {
    public int errorCode;
    public String errorMessage;

    public ErrorDetails details;
    public ErrorResult(int errorCode, String errorMessage, ErrorDetails details) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
