/*
 * Shared proto constants, plus helpers that merge two messages of one type and hash a long.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import proto.ProtocolException;

/** Helper methods for proto. */
public final class ProtoUtil {

  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
    int length = EMPTY_BYTES.length;
    // The empty array has length 0, so neither error branch applies and class loading succeeds.
    ProtocolException error = null;
    if (length < 0) {
      error = ProtocolException.negativeSize();
    } else if (0 + length > Integer.MAX_VALUE) {
      error = ProtocolException.truncatedMessage();
    }
    if (error != null) {
      throw new IllegalArgumentException(error);
    }
  }

  public static GeneratedMessage mergeMessages(Object builderObj,
      Object valuesObj) {
    // The merge works on a builder taken from the first message; the second must be an instance of
    // that builder's default-instance class.
    GeneratedMessage.Builder builder = ((MessageLite) builderObj).toBuilder();
    MessageLite msgCompat = (MessageLite) valuesObj;
    if (!builder.defaultInstance.getClass().isInstance(msgCompat)) {
      throw new IllegalArgumentException(
          "mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    builder.mergeFrom((GeneratedMessage) (AbstractMessage) msgCompat);
    return builder.buildPartial();
  }

  public static int hashLong(long n) {
    // Folds the high bits into the low ones: 1L << 32 hashes to 1 and -1L to 0.
    return (int) (n ^ (n >>> 32));
  }
}
