/*
 * Copying works only for subclasses that implement Cloneable; for any other subclass, Object.clone
 * throws CloneNotSupportedException.
 */
package proto;

/**
 * Base of the nano-style messages; newCopy gives a field-by-field copy.
 */
public abstract class MessageType {
    public MessageType newCopy() throws CloneNotSupportedException {
        return (MessageType) super.clone();
    }
}
