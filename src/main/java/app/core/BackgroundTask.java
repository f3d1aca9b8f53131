/*
 * Declares an abstract base whose subclasses supply a reset operation.
 */
package app.core;

public abstract class BackgroundTask {
    public abstract void reset();
}
