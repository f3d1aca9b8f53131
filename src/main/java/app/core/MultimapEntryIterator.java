/*
 * Iterates over a multimap's entry set and returns each entry's key. Removing through the iterator
 * deletes the entry, subtracts the size of its value collection from the multimap's stored total,
 * and clears that collection. remove must follow a call to next and cannot be called twice in a
 * row.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A basic {@link Iterator} implementation for {@code MultimapKeySet}.
 */
public final class MultimapEntryIterator<K, V> implements Iterator<V> {
  public final MultimapKeySet owner;
  public final Iterator delegate;
  public Map.Entry currentEntry;
  
  public MultimapEntryIterator(MultimapKeySet owner, Iterator delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }
  
  @Override
  public boolean hasNext() {
    return this.delegate.hasNext();
  }
  
  @Override
  public V next() {
    // Keeps the entry so that remove can reach its value collection.
    this.currentEntry = (Map.Entry)this.delegate.next();
    return (V)this.currentEntry.getKey();
  }
  
  @Override
  public void remove() {
    // currentEntry is null before the first next and after each remove, which enforces one removal
    // per next.
    Checks.checkState(this.currentEntry != null, "no calls to next() since the last call to remove()");
    // The collection is captured before removal so that its size can adjust the total and it can
    // then be cleared.
    Collection collection = (Collection)this.currentEntry.getValue();
    this.delegate.remove();
    CollectionMultimap multimap = this.owner.multimap;
    // The subtraction must happen before clear, because clear sets the collection's size to zero.
    CollectionMultimap.setTotalSize(multimap, CollectionMultimap.getTotalSize(multimap) - collection.size());
    collection.clear();
    this.currentEntry = null;
  }
}
