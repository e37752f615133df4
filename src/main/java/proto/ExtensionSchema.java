/*
 * Abstract access for checking a type for extensions, fetching a message's field set, and freezing
 * it.
 */
package proto;

/**
 * Access to the extensions of messages; T is the extension field descriptor type.
 */
public abstract class ExtensionSchema<T> {
    public abstract boolean hasExtensions(MessageInfo messageInfo);

    public abstract FieldSet<T> getExtensions(Object message);

    public abstract void makeImmutable(Object message);
}
