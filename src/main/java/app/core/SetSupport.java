package app.core;

import java.util.Set;

public final class SetSupport {
    /**
     * Equal to any Set with the same size whose elements it all contains.
     */
    public static boolean equalsImpl(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        try {
            // For sets, equal sizes plus containment in one direction are enough.
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    /**
     * The sum of the elements' hash codes, as Set requires.
     */
    public static int hashCodeImpl(Set set) {
        int hashCode = 0;
        for (Object element : set) {
            // Null adds 0. Example: hash codes 3 and 5 give 8; the int sum may wrap on overflow.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
