/*
 * Singleton implementing a marker interface with no state or behaviour.
 */
package app.core;

public final class EmptyHolder implements MarkerInterface {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
