package app.core;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A collection that refuses every change: add goes to AbstractCollection, which refuses it, and
 * removals go through an iterator that refuses them.
 */
public abstract class BaseImmutableCollection extends AbstractCollection {
    public abstract ReadOnlyList asList();

    public abstract ReadOnlyIterator createIterator();

    /**
     * Final so every iteration goes through createIterator.
     */
    @Override
    public final Iterator iterator() {
        return createIterator();
    }
}
