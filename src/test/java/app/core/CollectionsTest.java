/*
 * Checks the immutable set's construction and equality rules, and key removal through the multimap
 * key set's iterator. The set tests go through copyOf and of for order, duplicate dropping, the
 * single-element form and null reporting. The last test removes a key through the iterator and
 * checks that the multimap's total drops by all of that key's values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionsTest {
    @Test
    public void copyOfDropsDuplicatesKeepsOrderAndEqualsAnySetWithTheSameElements() {
        // Five inputs with two repeats give three elements, kept in first-seen order b, a, c.
        ImmutableSet set = ImmutableSet.copyOf(Arrays.asList("b", "a", "c", "a", "b"));
        assertEquals(3, set.size());
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<Object>(set.asList()));
        assertTrue(set.contains("c"));
        assertFalse(set.contains("d"));
        // Equality is checked both ways against a HashSet because Set equality must be symmetric,
        // and equal sets must have equal hash codes.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), set);
        assertEquals(set, new HashSet<>(Arrays.asList("a", "b", "c")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")).hashCode(), set.hashCode());
        // Direct mutation and removal through the iterator must both be refused.
        assertThrows(UnsupportedOperationException.class, () -> set.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> set.iterator().remove());
    }

    @Test
    public void oneDistinctElementGivesTheSingleElementForm() {
        assertTrue(ImmutableSet.copyOf(Arrays.asList("x")) instanceof SingleElementSet);
        // Five equal values collapse to one, so the single-element form must be chosen after
        // duplicates are dropped, not from the argument count.
        ImmutableSet duplicates = ImmutableSet.of("x", "x", "x", "x", "x");
        assertTrue(duplicates instanceof SingleElementSet);
        assertEquals(new HashSet<>(Arrays.asList("x")), duplicates);
    }

    @Test
    public void aNullElementFailsNamingItsIndex() {
        // The null sits at position 2 of the list, and the exception message must name that
        // position.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ImmutableSet.copyOf(Arrays.asList("a", "b", null)));
        assertEquals("at index 2", e.getMessage());
    }

    @Test
    public void ofTakesAnyNumberOfValuesPastSix() {
        // Seven and thirteen arguments are more than six, so these calls go through the path for
        // any number of values, and order is still kept as given.
        ImmutableSet seven = ImmutableSet.of(1, 2, 3, 4, 5, 6, 7);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), new ArrayList<Object>(seven.asList()));
        ImmutableSet thirteen = ImmutableSet.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
        assertEquals(13, thirteen.size());
        assertTrue(thirteen.contains(13));
    }

    @Test
    public void removingAKeyDropsAllItsValuesFromTheTotal() {
        // A LinkedHashMap keeps "a" first, so the iterator's first key is known; the total starts
        // at four values, three under "a" and one under "b".
        Map<Object, Collection> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(Arrays.asList(1, 2, 3)));
        map.put("b", new ArrayList<>(Arrays.asList(4)));
        CollectionMultimap multimap = new CollectionMultimap(map);
        Iterator keys = new MultimapKeySet(multimap).iterator();

        // Before any next() there is no current key, so remove() must throw IllegalStateException.
        assertThrows(IllegalStateException.class, keys::remove);
        assertEquals("a", keys.next());
        // Removing "a" takes all three of its values, which leaves a total of 1, and deletes the
        // key from the backing map itself.
        keys.remove();
        assertEquals(1, CollectionMultimap.getTotalSize(multimap));
        assertEquals(List.of("b"), new ArrayList<>(map.keySet()));
        // A second remove() without another next() must throw again.
        assertThrows(IllegalStateException.class, keys::remove);
    }
}
