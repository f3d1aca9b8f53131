/*
 * Immutable set backed by an open-addressing hash table with linear probing. The factory methods
 * collect elements into an array and pass them to copyFromArray, which drops duplicates while
 * keeping first-seen order. It returns a shared empty set for zero elements and a single-element
 * set for one. Otherwise it builds a hashed set and sizes the table so that it stays at most about
 * 70 percent full.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends BaseImmutableCollection implements Set {

  /**
   * Cached list view, built on the first asList call; it is transient, so it is not serialized.
   */
  public transient ReadOnlyList cachedAsList;

  /**
   * The collection's array is handed to copyFromArray, which reorders and nulls entries in place,
   * so the collection itself is not changed.
   */
  public static ImmutableSet copyOf(Collection collection) {
    Object[] contents = collection.toArray();
    return copyFromArray(contents.length, contents);
  }

  public static ImmutableSet of() {
    return HashedArraySet.EMPTY;
  }

  public static ImmutableSet of(Object object) {
    return new SingleElementSet(object);
  }

  public static ImmutableSet of(
       Object object1,
       Object object2,
       Object object3,
       Object object4,
       Object object5) {
    return copyFromArray(5, object1, object2, object3, object4, object5);
  }

  public static ImmutableSet of(
       Object object1,
       Object object2,
       Object object3,
       Object object4,
       Object object5,
       Object object6,
       Object... otherObjects) {
    Object[] elements = new Object[6 + otherObjects.length];
    elements[0] = object1;
    elements[1] = object2;
    elements[2] = object3;
    elements[3] = object4;
    elements[4] = object5;
    elements[5] = object6;
    System.arraycopy(otherObjects, 0, elements, 6, otherObjects.length);
    return copyFromArray(elements.length, elements);
  }

  public static boolean fitsLoadFactor(int size, int tableSize) {
    return isUnderLoadFactor(size, tableSize);
  }

  public static boolean isUnderLoadFactor(int size, int tableSize) {
    // The limit is three quarters of the table size: for tableSize 8 it is 4 + 2 = 6, so a size
    // below 6 fits.
    int maxSize = (tableSize >> 1) + (tableSize >> 2);
    return size < maxSize;
  }

  /**
   * Returns a power of two whose 70 percent is at least setSize. For 5, highestOneBit(4) is 4,
   * which doubles to 8, and 8 * 0.7 = 5.6 covers 5, giving 8. For 2, the result is 4.
   */
  public static int chooseTableSize(int setSize) {
    setSize = Math.max(setSize, 2);
    // Correct the size for open addressing to match desired load factor.
    if (setSize < 751619276) {
      // Round up to the next highest power of 2.
      int tableSize = Integer.highestOneBit(setSize - 1);
      do {
        tableSize <<= 1;
      } while (tableSize * 0.7 < setSize);
      return tableSize;
    }

    // Very large sets get the maximum table size of 1 << 30, and sizes from that value upward are
    // rejected.
    Checks.checkArgument(setSize < (1 << 30),
        "collection too large");
    return 1 << 30;
  }

  @Override
  public ReadOnlyList asList() {
    ReadOnlyList result = cachedAsList;
    if (result == null) {
      // Lazy load so that the memory overhead comes only when asList() is
      // actually called.
      result = createAsList();
      cachedAsList = result;
    }

    return result;
  }

  public ReadOnlyList createAsList() {
    Object[] elements = toArray();
    return ReadOnlyList.fromArray(elements, elements.length);
  }

  public static SetBuilder builderWithExpectedSize(int size) {
    return new SetBuilder(size);
  }

  public static ImmutableSet fromArray(int count, Object[] source) {
    return copyFromArray(count, source);
  }

  @Override
  public abstract ReadOnlyIterator createIterator();

  /**
   * Mutates source: the distinct elements are moved to its front in first-seen order, and the tail
   * is cleared.
   */
  public static ImmutableSet copyFromArray(int inCount, Object... source) {
    switch (inCount) {
      case 0:
        return HashedArraySet.EMPTY;
      case 1:
        Object object1 = source[0];
        Objects.requireNonNull(object1);
        return new SingleElementSet(object1);
      default:
        final int tableSize = chooseTableSize(inCount);
        final Object[] hashTable = new Object[tableSize];
        // tableSize is a power of two, so k & mask wraps the probe index into the table.
        final int mask = tableSize - 1;
        int hashCode = 0;
        int outCount = 0;
        for (int i = 0; i < inCount; i++) {
          Object object = source[i];
          // Each element is validated together with its index before it is hashed.
          ElementChecks.checkElement(object, i);
          int hash = object.hashCode();
          // Linear probing starts at the mixed hash and steps one slot at a time until it finds an
          // empty slot or an equal element.
          for (int k = HashMixer.mix(hash); ; k++) {
            int index = k & mask;
            Object value = hashTable[index];
            if (value == null) {
              source[outCount] = object;
              hashTable[index] = object;
              // The set's hash code is the sum of the hashes of its distinct elements, which
              // matches Set.hashCode.
              hashCode += hash;
              outCount++;
              break;
            }
            if (value.equals(object)) {
              break;
            }
          }
        }
        // Clears the leftover slots after the distinct prefix so that the array no longer holds
        // duplicate references.
        Arrays.fill(source, outCount, inCount, null);
        if (outCount == 1) { // There was only 1 element because all were duplicates.
          Object onlyElement = source[0];
          Objects.requireNonNull(onlyElement);
          return new SingleElementSet(onlyElement);
        } else if (chooseTableSize(outCount) < tableSize / 2) {
          // Resize the array if it's constructed with extra capacity.
          return copyFromArray(outCount, source);
        }
        // Trims the array when it is under three quarters full. For a source of length 10, 6
        // distinct elements are copied into a new array, while with 7 the source is kept and
        // outCount bounds the part in use.
        Object[] elements =
            fitsLoadFactor(outCount, source.length) ? Arrays.copyOf(source, outCount) : source;
        return new HashedArraySet(
          elements, hashCode, hashTable, mask, outCount);
    }
  }

  /**
   * Subclasses may override this; while it is false, the hash-code shortcut in equals never
   * applies.
   */
  public boolean isPartialView() {
    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof ImmutableSet
      && isPartialView()
      && ((ImmutableSet) other).isPartialView()
      && hashCode() != other.hashCode()) {
      return false;
    }
    return SetSupport.equalsImpl(this, other);
  }

  @Override
  public int hashCode() {
    return SetSupport.hashCodeImpl(this);
  }
}
