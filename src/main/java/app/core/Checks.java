/*
 * Throws IllegalArgumentException or IllegalStateException with the given message when a condition
 * is false; otherwise returns.
 */
package app.core;

public final class Checks {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
