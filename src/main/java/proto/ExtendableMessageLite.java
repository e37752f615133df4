/*
 * unknownFields starts as the shared default instance, not a new set.
 */
package proto;

/** Lite message that keeps the fields it does not know. */
public abstract class ExtendableMessageLite {
    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
}
