/*
 * Minimal message contract: serialized size, initialization check and default instance.
 */
package app.core;

public interface ProtoMessage {
  int getSerializedSize();

  boolean isInitialized();

  MessageLite getDefaultInstanceForType();
}
