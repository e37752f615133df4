/*
 * A bidirectional, read-only cursor: index sits between elements, next reads at it and moves
 * forward, and previous moves back and then reads. Every mutating call throws
 * UnsupportedOperationException.
 */
package proto;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator over a string list view, starting at the given index. */
public final class StringListIterator implements ListIterator<String> {
    private final StringListView view;
    private int index;

    /**
     * The start index is not checked; hasNext and hasPrevious bound later moves by the view's
     * current size and by zero.
     */
    public StringListIterator(StringListView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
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
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public String previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Predecrement: from index 2, previous returns element 1 and leaves index at 1, so a
        // following next returns element 1 again.
        return (String) view.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String value) {
        throw new UnsupportedOperationException();
    }
}
