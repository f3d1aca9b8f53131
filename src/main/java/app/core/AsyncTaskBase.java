/*
 * Runs doInBackground on a new thread for each execute call, and lets callers flag it cancelled.
 */
package app.core;

/**
 * Runs doInBackground on a thread of its own.
 */
public abstract class AsyncTaskBase {
    private volatile boolean cancelled;
    private Thread thread;

    public abstract boolean doInBackground();

    public AsyncTaskBase execute() {
        // The boolean result of doInBackground is discarded.
        thread = new Thread(this::doInBackground);
        thread.start();
        return this;
    }

    public void cancel(boolean mayInterruptIfRunning) {
        // Only sets a flag; doInBackground must poll isCancelled to stop early.
        cancelled = true;
        if (mayInterruptIfRunning && thread != null) {
            thread.interrupt();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
