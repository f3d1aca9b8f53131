/*
 * Static helpers that set a controller's stopped flag, listener and active flag directly; the test
 * shows a reset task stopping it, clearing its listener and marking it inactive.
 */
package app.core;

public final class SessionController {
    public boolean stopped;
    public Object listener;
    public boolean active;

    public static void stop(SessionController controller) {
        controller.stopped = true;
    }

    public static void setListener(SessionController controller, Object listener) {
        controller.listener = listener;
    }

    public static void setActive(SessionController controller, boolean active) {
        controller.active = active;
    }
}
