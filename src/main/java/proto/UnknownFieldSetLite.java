/*
 * Records fields in arrival order in two parallel lists, where tag i pairs with value i. Repeated
 * tags are kept as separate entries.
 */
package proto;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields read from the wire that the message does not know, kept as tag and value pairs.
 */
public final class UnknownFieldSetLite {
    /** Shared empty set; it is never written to. */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /**
     * Both adds run together, so the lists always stay the same length.
     */
    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
