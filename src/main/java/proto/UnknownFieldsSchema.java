/*
 * Abstracts reading, storing, merging and freezing a message's unknown fields, and sizing and
 * writing them in message-set form, so callers need not know the set's concrete type.
 */
package proto;

import java.io.IOException;

/**
 * Access to the unknown fields of messages: T is the unknown field set, B its builder.
 */
public abstract class UnknownFieldsSchema<T, B> {
    public abstract T getFromMessage(Object message);

    public abstract void setToMessage(Object message, T fields);

    public abstract T merge(T message, T other);

    public abstract void makeImmutable(Object message);

    public abstract int getSerializedSizeAsMessageSet(T fields);

    public abstract void writeAsMessageSetTo(T fields, MessageWriter writer) throws IOException;
}
