/*
 * Takes message-set items one at a time, each as a type id and a value.
 */
package proto;

import java.io.IOException;

/** Receives the fields of a message being written. */
public interface MessageWriter {
    void writeMessageSetItem(int typeId, Object value) throws IOException;
}
