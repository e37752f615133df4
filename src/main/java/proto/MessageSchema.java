/*
 * Per-type operations on messages of type T, so callers can handle messages without knowing their
 * class.
 */
package proto;

import java.io.IOException;

/**
 * Reads, writes, merges and compares the messages of one type.
 */
public interface MessageSchema<T> {
    T newInstance();

    boolean isInitialized(T message);

    void makeImmutable(T message);

    void mergeFrom(T message, T other);

    boolean equalsFor(T message, T other);

    int hashCodeFor(T message);

    int getSerializedSize(T message);

    void writeTo(T message, MessageWriter writer) throws IOException;

    /**
     * Parses data from position up to limit and merges it into message. state carries the parse
     * context.
     */
    void mergeFrom(T message, byte[] data, int position, int limit, ParseState state) throws IOException;
}
