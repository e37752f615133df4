/*
 * Protocol buffer wire encoding into a caller's array, in the range from offset to offset+length.
 * Each write advances position and throws IOException if it would pass limit. Bytes written before
 * that point stay in place. The static size methods mirror the writers, so a buffer can be sized
 * first, as stringFieldSize does for writeString.
 */
package proto;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Writes protocol buffer fields into a fixed byte array, and computes the sizes they take.
 */
public final class CodedWriter {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final byte[] buffer;
    private final int limit;
    private int position;

    public CodedWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public void writeTag(int field, int wireType) throws IOException {
        // The field number goes above a 3-bit wire type. Field 1 with type 2 gives 1<<3|2 = 10,
        // which fits in one byte.
        writeVarint32(field << 3 | wireType);
    }

    public void writeVarint32(int value) throws IOException {
        // Seven bits per byte, lowest first, with the high bit meaning more follows. For example,
        // 300 is written as 0xAC then 0x02. The unsigned shift makes a negative int end after five
        // bytes.
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public void writeVarint64(long value) throws IOException {
        // Same scheme for 64-bit values, up to ten bytes for negatives.
        while ((value & ~0x7FL) != 0) {
            writeByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeBytes(byte[] value, int field) throws IOException {
        writeTag(field, 2);
        writeVarint32(value.length);
        writeRaw(value);
    }

    public void writeString(int field, String value) throws IOException {
        // Encoded once and reused, so the length prefix matches the bytes written.
        byte[] bytes = value.getBytes(UTF_8);
        writeTag(field, 2);
        writeVarint32(bytes.length);
        writeRaw(bytes);
    }

    private void writeRaw(byte[] bytes) throws IOException {
        // The whole array is checked before copying, so an array that does not fit is never partly
        // copied.
        if (limit - position < bytes.length) {
            throw new IOException("CodedWriter was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeByte(int value) throws IOException {
        if (position == limit) {
            throw new IOException("CodedWriter was writing to a flat byte array and ran out of space.");
        }
        buffer[position++] = (byte) value;
    }

    public static int varint32Size(int value) {
        // Each test asks whether any bits above the first 7, 14, 21 or 28 are set. A negative
        // value has the sign bit set, so it falls through to 5.
        if ((value & (-1 << 7)) == 0) return 1;
        if ((value & (-1 << 14)) == 0) return 2;
        if ((value & (-1 << 21)) == 0) return 3;
        if ((value & (-1 << 28)) == 0) return 4;
        return 5;
    }

    public static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int utf8Length(String value) {
        return value.getBytes(UTF_8).length;
    }

    public static int bytesFieldSize(byte[] value, int field) {
        // The tag is sized from field << 3 alone, because wire type 2 sits in the low bits and
        // never adds a byte.
        return varint32Size(field << 3) + varint32Size(value.length) + value.length;
    }

    public static int stringFieldSize(int field, String value) {
        int length = utf8Length(value);
        return varint32Size(field << 3) + varint32Size(length) + length;
    }
}
