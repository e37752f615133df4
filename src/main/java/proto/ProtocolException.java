/*
 * Holds the parse errors of the wire decoder. Static factories build each kind of failure with one
 * fixed message. Because it extends IOException, it travels through the same throws clauses as
 * ordinary I/O errors.
 */
package proto;

import java.io.IOException;

/** Raised when protocol message data cannot be parsed. */
public class ProtocolException extends IOException {
    public ProtocolException(String message) {
        super(message);
    }

    public static ProtocolException parseFailure() {
        return new ProtocolException("Failed to parse the message.");
    }

    /**
     * WireReader throws this when a decoded length prefix is below zero.
     */
    public static ProtocolException negativeSize() {
        return new ProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolException truncatedMessage() {
        return new ProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
