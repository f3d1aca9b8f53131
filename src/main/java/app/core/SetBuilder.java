/*
 * Stores added elements in an array that doubles when full, then gives ImmutableSet an
 * exact-length copy.
 */
package app.core;

import java.util.Arrays;

/**
 * Collects elements for an ImmutableSet; duplicates are dropped when it is built.
 */
public final class SetBuilder {
    public Object[] contents;
    public int size;

    public SetBuilder(int expectedSize) {
        // At least one slot, so doubling a full array always grows it; zero slots would double to
        // zero.
        contents = new Object[Math.max(expectedSize, 1)];
    }

    public SetBuilder add(Object element) {
        // Each element is checked with the index it will take before being stored.
        ElementChecks.checkElement(element, size);
        if (size == contents.length) {
            contents = Arrays.copyOf(contents, size * 2);
        }
        contents[size++] = element;
        return this;
    }

    public ImmutableSet build() {
        return ImmutableSet.copyFromArray(size, Arrays.copyOf(contents, size));
    }
}
