/*
 * Declares a target that accepts one integer value.
 */
package app.core;

public interface IntValueTarget {
    void setIntValue(int value);
}
