package app.core;

import java.io.IOException;

/** Abstract base class for sinks to which bytes are written. */
public abstract class BytesSink {
    public abstract void write(int offset, int length, byte[] buffer) throws IOException;

}
