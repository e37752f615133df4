/*
 * Contract for writing a value's encoded form to a character stream.
 */
package encoding;

import java.io.IOException;
import java.io.Writer;

/** Writes an object in an encoded form. */
public interface DataEncoder {
    void encode(Writer writer, Object value) throws IOException;
}
