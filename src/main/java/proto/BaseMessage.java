/*
 * The base level contributes zero bytes to the size and writes nothing. All serialized content
 * comes from the subclasses' own fields.
 */
package proto;

import java.io.IOException;

/**
 * Nano-style message with an optional extension holder. Subclasses write and size their own
 * fields and then call up here.
 */
public abstract class BaseMessage extends MessageType {
    public ExtensionHolder extensionHolder;
    /** Cached serialized size, -1 until computed. */
    public int computeSize;

    /** Size of the fields kept at this level; the extension holder carries no serialized fields. */
    public int computeSize() {
        // Zero, so a subclass total is exactly its own fields' size.
        return 0;
    }

    /** Writes the fields kept at this level; the extension holder carries no serialized fields. */
    public void writeTo(CodedWriter writer) throws IOException {
    }

    /** Shallow copy of the message, extension holder included. */
    public BaseMessage newBaseCopy() throws CloneNotSupportedException {
        // super.clone copies field by field, so the copy shares the same extensionHolder object
        // with the original.
        return (BaseMessage) super.clone();
    }
}
