package app.core;

import java.util.Collection;
import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values, with the total number
 * of values.
 */
public final class CollectionMultimap {
    public final Map<Object, Collection> map;
    public int totalSize;

    public CollectionMultimap(Map<Object, Collection> map) {
        // Counted once, here. Later changes to the value collections must adjust totalSize through
        // setTotalSize. For example, {a:[1,2], b:[3]} gives 3.
        this.map = map;
        for (Collection values : map.values()) {
            totalSize += values.size();
        }
    }

    public static int getTotalSize(CollectionMultimap multimap) {
        return multimap.totalSize;
    }

    public static void setTotalSize(CollectionMultimap multimap, int totalSize) {
        multimap.totalSize = totalSize;
    }
}
