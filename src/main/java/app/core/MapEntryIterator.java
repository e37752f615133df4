package app.core;

import java.util.Iterator;

/**
 * Iterator over a view of an ProtoMap that returns Map.Entry instances. Sub iterator delegates for
 * overflow data, and uses array iteration for the entries if they exist.
 *
 */
public final class MapEntryIterator implements Iterator {
  public boolean entryCalled;
  public Iterator messageIterator;
  public final ProtoMap map;
  public int index;

  public MapEntryIterator(ProtoMap map) {
    this.map = map;
    index = -1;
  }

  public final Iterator mapIterator() {
    if (messageIterator == null) {
      messageIterator = map.overflowMap.entrySet().iterator();
    }
    return messageIterator;
  }

  @Override
  public final boolean hasNext() {
    return (index + 1 < map.entryList.size()) ||
        (!map.overflowMap.isEmpty() && mapIterator().hasNext());
  }

  @Override
  public final Object next() {
    entryCalled = true;
    return (++index < map.entryList.size()) ?
        map.entryList.get(index) : mapIterator().next();
  }

  @Override
  public final void remove() {
    if (!entryCalled) {
      throw new IllegalStateException("remove() was called before next()");
    }
    entryCalled = false;
    int arraySize = ProtoMap.maxArraySize;
    map.checkMutable();
    if (index < map.entryList.size()) {
      map.removeEntry(index--);
    } else {
      mapIterator().remove();
    }
  }
}
