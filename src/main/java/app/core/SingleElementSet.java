/*
 * An ImmutableSet of exactly one element: membership uses that element's equals, and iteration
 * walks a one-slot array.
 */
package app.core;

public final class SingleElementSet extends ImmutableSet {
    public final Object element;

    public SingleElementSet(Object element) {
        this.element = element;
    }

    @Override
    public boolean contains(Object target) {
        return element.equals(target);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ReadOnlyIterator createIterator() {
        return new ReadOnlyListIterator(new Object[] {element}, 1, 0);
    }

    @Override
    public int hashCode() {
        // Keeps the Set rule that the hash sums element hashes, which for one element is its own
        // hash.
        return element.hashCode();
    }
}
