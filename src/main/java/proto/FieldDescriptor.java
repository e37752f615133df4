/*
 * Exposes an extension's Java type, repetition, packing and field number.
 */
package proto;

import com.google.protobuf.WireFormat;

/** Describes one extension field. */
public interface FieldDescriptor {
    WireFormat.JavaType getLiteJavaType();

    boolean isRepeated();

    boolean isPacked();

    int getNumber();
}
