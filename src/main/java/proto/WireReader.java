/*
 * Decodes wire-format data by position: each call takes an offset into data, returns the next
 * offset, and leaves any decoded value in the caller's ParseState. Unknown fields are stored whole
 * in an UnknownFieldSetLite, except groups, which skipField walks past up to their end tag. Byte
 * reads go through readByte, so running past the array end raises the truncated-message error.
 */
package proto;

import com.google.protobuf.ByteString;

/**
 * Decodes wire-format values from a byte array. Each method returns the position after the value
 * it read, and leaves the value in the ParseState where there is one.
 */
public final class WireReader {

    /**
     * Reads 7-bit groups, lowest first, from up to five bytes. A byte with its top bit clear is
     * non-negative as a signed byte and ends the varint. For example, 0x96 0x01 gives 0x16 | (0x01
     * << 7) = 150.
     */
    public static int decodeVarint32(byte[] data, int position, ParseState state) throws ProtocolException {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            byte b = readByte(data, position++);
            result |= (b & 0x7F) << shift;
            if (b >= 0) {
                state.intValue = result;
                return position;
            }
        }
        // The upper bytes of a negative int written as ten bytes are dropped.
        for (int i = 0; i < 5; i++) {
            if (readByte(data, position++) >= 0) {
                state.intValue = result;
                return position;
            }
        }
        throw new ProtocolException("CodedInputStream encountered a malformed varint.");
    }

    public static int decodeBytes(byte[] data, int position, ParseState state) throws ProtocolException {
        position = decodeVarint32(data, position, state);
        int length = state.intValue;
        if (length < 0) {
            throw ProtocolException.negativeSize();
        }
        // Comparing length with the bytes left, instead of adding it to position, cannot overflow
        // an int.
        if (length > data.length - position) {
            throw ProtocolException.truncatedMessage();
        }
        // ByteString.copyFrom copies the bytes, so the value stays fixed if data changes later; an
        // empty field uses the shared EMPTY constant instead.
        state.objectValue = length == 0 ? ByteString.EMPTY : ByteString.copyFrom(data, position, length);
        return position + length;
    }

    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSetLite fields,
            ParseState state) throws ProtocolException {
        // The tag's low three bits are the wire type: 0 varint, 1 fixed64, 2 length-delimited, 3
        // group start, 5 fixed32.
        switch (tag & 7) {
            case 0: {
                long value = 0;
                int shift = 0;
                while (true) {
                    byte b = readByte(data, position++);
                    value |= (long) (b & 0x7F) << shift;
                    if (b >= 0) {
                        break;
                    }
                    shift += 7;
                    // Shift reaches 70 only after ten bytes that all set the continuation bit, and
                    // a 64-bit varint never needs an eleventh.
                    if (shift >= 70) {
                        throw new ProtocolException("CodedInputStream encountered a malformed varint.");
                    }
                }
                fields.storeField(tag, value);
                return position;
            }
            case 1: {
                long value = 0;
                for (int i = 0; i < 8; i++) {
                    // Little-endian: byte i fills bits 8i to 8i+7, and the 0xFFL mask stops sign
                    // extension, so a byte of 0xFF adds 255 rather than -1.
                    value |= (readByte(data, position + i) & 0xFFL) << (8 * i);
                }
                fields.storeField(tag, value);
                return position + 8;
            }
            case 2: {
                position = decodeBytes(data, position, state);
                fields.storeField(tag, state.objectValue);
                return position;
            }
            case 5: {
                int value = 0;
                for (int i = 0; i < 4; i++) {
                    value |= (readByte(data, position + i) & 0xFF) << (8 * i);
                }
                fields.storeField(tag, value);
                return position + 4;
            }
            case 3:
                // Groups are skipped rather than kept.
                return skipField(tag, data, position, limit, state);
            default:
                // Wire types 4, 6 and 7 land here; an end-group tag is expected only inside
                // skipField's group loop.
                throw new InvalidWireTypeException();
        }
    }

    public static int skipField(int tag, byte[] data, int position, int limit, ParseState state) throws ProtocolException {
        switch (tag & 7) {
            case 0:
                while (readByte(data, position++) < 0) {
                }
                return position;
            case 1:
                return position + 8;
            case 2:
                position = decodeVarint32(data, position, state);
                if (state.intValue < 0) {
                    throw ProtocolException.negativeSize();
                }
                return position + state.intValue;
            case 3: {
                // The end tag keeps the field number with wire type 4: start tag 0x0B (field 1,
                // group) gives (0x0B & ~7) | 4 = 0x0C.
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = decodeVarint32(data, position, state);
                    int innerTag = state.intValue;
                    if (innerTag == endTag) {
                        return position;
                    }
                    // Recursion consumes an inner group through its own end tag, so an inner group
                    // with the same field number cannot end this one early.
                    position = skipField(innerTag, data, position, limit, state);
                }
                throw ProtocolException.truncatedMessage();
            }
            case 5:
                return position + 4;
            default:
                throw new InvalidWireTypeException();
        }
    }

    private static byte readByte(byte[] data, int position) throws ProtocolException {
        if (position >= data.length) {
            throw ProtocolException.truncatedMessage();
        }
        return data[position];
    }
}
