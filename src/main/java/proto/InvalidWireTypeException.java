/*
 * Protocol exception whose fixed message reports a tag with invalid wire type.
 */
package proto;

public final class InvalidWireTypeException extends ProtocolException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
