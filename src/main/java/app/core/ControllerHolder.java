/*
 * Wraps one SessionController in a final field set at construction.
 */
package app.core;

public final class ControllerHolder {
    public final SessionController controller;

    public ControllerHolder(SessionController controller) {
        this.controller = controller;
    }
}
