/*
 * Offers elements by index through both get and getRaw, plus an unmodifiable view and the backing
 * list.
 */
package proto;

import java.util.List;

/**
 * List of strings whose elements may be stored in raw form until read.
 */
public interface StringLazyList {
    int size();

    Object get(int index);

    Object getRaw(int index);

    StringLazyList getUnmodifiableView();

    List<?> getUnderlyingList();
}
