/*
 * Declares a single no-argument destroy method for implementers to provide.
 */
package app.core;

public interface Destroyable {
    void destroy();
}
