/*
 * Holds a shared resource together with one other object; both references are fixed at
 * construction.
 */
package app.core;

public final class PairedResource {
    public final SharedResource shared;
    public final Object resource;

    public PairedResource(SharedResource shared, Object resource) {
        this.shared = shared;
        this.resource = resource;
    }
}
