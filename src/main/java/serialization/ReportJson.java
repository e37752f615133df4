/*
 * Adapts the firebase JSON encoder to the app's DataEncoder and wraps EncodingException in
 * IOException, so callers handle one checked type; ObjectParser is the reading side.
 */
package serialization;

import android.util.JsonReader;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

import encoding.DataEncoder;

/** JSON form of reports. */
public final class ReportJson {
    /**
     * Built once and shared by every ENCODER call.
     */
    private static final com.google.firebase.encoders.DataEncoder JSON = new JsonDataEncoderBuilder().build();

    /** Writes a value as JSON with the encoders registered for its type. */
    public static final DataEncoder ENCODER = (writer, value) -> {
        try {
            JSON.encode(value, writer);
        } catch (EncodingException e) {
            throw new IOException(e);
        }
    };

    /** Reads one object from JSON. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
