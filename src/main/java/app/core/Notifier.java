/*
 * One process-wide instance holds a running flag, false at first, that start and stop set and
 * isRunning reports.
 */
package app.core;

/**
 * Runs while any listener is active.
 */
public final class Notifier {
    private static final Notifier instance = new Notifier();
    private boolean running;

    public static Notifier getInstance() {
        return instance;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
