/*
 * Holds a state object and a parent object, both fixed at construction.
 */
package app.core;

public final class Session {
    public final Object state;
    public final Object parent;

    public Session(Object state, Object parent) {
        this.state = state;
        this.parent = parent;
    }
}
