/*
 * One method that returns a new builder for the described type.
 */
package proto;

import com.google.protobuf.MessageLite;

/** Describes a message type; new instances come from its builder. */
public interface MessageInfo {
    MessageLite.Builder newBuilderForType();
}
