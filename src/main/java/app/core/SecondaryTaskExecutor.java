package app.core;

import java.util.concurrent.Executor;

/**
 * Runs each task on a background thread.
 */
public final class SecondaryTaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        // Each task gets a new thread, so tasks may overlap and finish in any order.
        new Thread(task).start();
    }
}
