/*
 * Implements list fields on top of ArrayList and keeps a flag saying whether the list may be
 * changed.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** Array-backed list field. EMPTY is the shared empty list, which is not modifiable. */
public final class ProtobufArrayList<E> extends ArrayList<E> implements ProtobufList<E> {
    /**
     * Built with the private constructor, so EMPTY reports false from isModifiable. Callers copy
     * it, for example with mutableCopy, before adding to it.
     */
    public static final ProtobufArrayList<Object> EMPTY = new ProtobufArrayList<>(false);

    private final boolean modifiable;

    private ProtobufArrayList(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public ProtobufArrayList(Collection<? extends E> values) {
        // A list copied from values is always modifiable.
        super(values);
        this.modifiable = true;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }
}
