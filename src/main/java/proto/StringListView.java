/*
 * Read-only view over another StringLazyList: size, get and getRaw forward to the delegate.
 * AbstractList's mutators are not overridden, so add, set and remove(int) throw
 * UnsupportedOperationException. get casts each element to String, so the delegate's get must
 * return strings.
 */
package proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements StringLazyList, RandomAccess {
    public final StringLazyList delegate;

    public StringListView(StringLazyList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object get(int index) {
        return (String)this.delegate.get(index);
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final StringLazyList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself.
        return this;
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }
}
