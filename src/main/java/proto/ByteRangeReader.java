/*
 * Declares reading a byte range at an offset into a buffer.
 */
package proto;

public interface ByteRangeReader {
   byte[] readBytes(int offset, int length, byte[] buffer);
}
