/*
 * Abstract set of one message's extensions. Subclasses supply validity checking, iteration and
 * merging, while the static method sizes a single entry in MessageSet form.
 */
package proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

/**
 * The extension fields of one message, keyed by their descriptors.
 */
public abstract class FieldSet<T> {
    public SmallSortedMap fields;

    public abstract boolean isInitialized();

    public abstract Iterator<Map.Entry<T, Object>> iterator();

    public abstract void mergeFrom(FieldSet<T> other);

    /** Size of one extension written as a MessageSet item. */
    public static int getMessageSetSerializedSize(Map.Entry<?, ?> entry) {
        // The key must implement FieldDescriptor. A value that is neither a LazyField nor a
        // MessageLite throws ClassCastException.
        FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
        Object value = entry.getValue();
        // LazyField is tested first, because it would fail the MessageLite cast below.
        if (value instanceof LazyField) {
            return CodedOutputStream.computeLazyFieldMessageSetExtensionSize(descriptor.getNumber(), (LazyField) value);
        }
        return CodedOutputStream.computeMessageSetExtensionSize(descriptor.getNumber(), (MessageLite) value);
    }
}
