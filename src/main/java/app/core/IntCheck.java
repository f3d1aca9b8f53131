/*
 * Declares a test of whether an integer value is supported.
 */
package app.core;

public interface IntCheck {
    boolean isSupported(int value);
}
