/*
 * Keeps a reference to the caller's array, so later writes to it show through the list;
 * AbstractList builds iteration, equality and hashing on get and size.
 */
package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The first size elements of an array as a list that refuses changes.
 */
public final class ReadOnlyList extends AbstractList implements RandomAccess {
    public static final ReadOnlyListIterator SHARED_ITERATOR = new ReadOnlyListIterator(new Object[0], 0, 0);
    public final Object[] array;
    public final int size;

    public ReadOnlyList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static ReadOnlyList fromArray(Object[] array, int size) {
        return new ReadOnlyList(array, size);
    }

    @Override
    public Object get(int index) {
        // Bounds come from size, not the array length: with an array of 8 and size 3, get(3)
        // throws although the slot exists.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        // An empty iterator never moves, since next and previous both throw at position 0, so one
        // shared instance serves every empty list.
        if (size == 0) {
            return SHARED_ITERATOR;
        }
        return new ReadOnlyListIterator(array, size, index);
    }
}
