/*
 * Declares a callback that takes one untyped value and returns nothing.
 */
package app.core;

public interface Consumer {
    void accept(Object value);
}
