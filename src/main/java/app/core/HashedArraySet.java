/*
 * Answers contains by probing a hash table, while size and iteration use a separate element array.
 * contains mixes the target's hash code, then steps through slots i & mask one by one until it
 * finds an equal element or an empty slot. The set's hash code is passed in ready-made, not
 * computed from the elements.
 */
package app.core;

/**
 * A set of two or more elements: the elements in first-seen order, and an open-addressed hash
 * table of them for lookups.
 */
public final class HashedArraySet extends ImmutableSet {
    /**
     * EMPTY has a null table, so contains returns false without probing.
     */
    public static final HashedArraySet EMPTY = new HashedArraySet(new Object[0], 0, null, 0, 0);
    public final Object[] elements;
    public final int hashCode;
    public final Object[] table;
    public final int mask;
    public final int size;

    public HashedArraySet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object target) {
        // Null never matches, and a null table returns at once.
        if (target == null || table == null) {
            return false;
        }
        // With mask 7 and a mixed hash of 13, the probe visits slots 5, 6, 7, 0 and so on; it ends
        // only at a match or a null slot, so the table must keep one null slot.
        for (int i = HashMixer.mix(target.hashCode()); ; i++) {
            Object candidate = table[i & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ReadOnlyIterator createIterator() {
        return new ReadOnlyListIterator(elements, size, 0);
    }

    /**
     * Returns the stored value, so it matches the elements only if the builder computed it from
     * them.
     */
    @Override
    public int hashCode() {
        return hashCode;
    }
}
