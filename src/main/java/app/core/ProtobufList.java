/*
 * Marks a message list field that tells whether it may be changed in place.
 */
package app.core;

import java.util.List;

/** List field of a message; a list that is not modifiable is copied before a change. */
public interface ProtobufList<E> extends List<E> {
    boolean isModifiable();
}
