/*
 * Background task that resets the shared controller by stopping it, clearing its listener and then
 * marking it inactive.
 */
package app.core;

public final class SessionResetTask extends BackgroundTask
{
    public final ControllerHolder state;

    @Override
    public final void reset()
    {
        // Every step works on the controller read from the holder when reset runs, not on one
        // captured at construction.
        SessionController.stop(state.controller);
        SessionController.setListener(state.controller, null);
        SessionController.setActive(state.controller, false);
    }

    public SessionResetTask(ControllerHolder state)
    {
        super();
        this.state = state;
    }
}
