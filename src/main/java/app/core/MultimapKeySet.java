package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The keys of a multimap; removing one drops all of its values.
 */
public final class MultimapKeySet extends AbstractSet {
    public final CollectionMultimap multimap;

    public MultimapKeySet(CollectionMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        // Walks the backing map's entries, so keys come in that map's order.
        return new MultimapEntryIterator(this, multimap.map.entrySet().iterator());
    }

    @Override
    public int size() {
        // Counts keys, not values: a key with three values counts once.
        return multimap.map.size();
    }
}
