/*
 * Moves a cursor over the first size entries of an array: position is the index next() returns,
 * and previous() returns the entry before it. set, add and the inherited remove all throw, so the
 * array is never changed through it.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks the first size elements of an array.
 */
public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public final Object[] array;
    public final int size;
    public int position;

    public ReadOnlyListIterator(Object[] array, int size, int position) {
        this.array = array;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads, then advances: at position 0 with size 2, next returns array[0] and leaves
        // position at 1.
        return array[position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, so right after that next, previous returns array[0] again and position
        // is 0.
        return array[--position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object object) {
        throw new UnsupportedOperationException();
    }
}
