/*
 * Returns a non-null element unchanged, or throws NullPointerException like "at index 3".
 */
package app.core;

public final class ElementChecks {
    public static Object checkElement(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }
}
