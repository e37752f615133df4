/*
 * Walks a StringListView from index zero, casting each element to String, and refuses removal.
 */
package proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Read-only iterator over a string list view. */
public final class StringIterator implements Iterator<String> {
    private final StringListView view;
    private int index;

    public StringIterator(StringListView view) {
        this.view = view;
    }

    @Override
    public boolean hasNext() {
        // The size is read on every call, so a view that grows or shrinks mid-walk is followed,
        // not detected.
        return index < view.size();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (String) view.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
