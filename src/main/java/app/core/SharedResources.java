/*
 * Holds one SharedResource, created when the class loads and shared by every reader.
 */
package app.core;

public final class SharedResources {
    public static final SharedResource instance = new SharedResource();
}
