/*
 * Creates executors that run tasks one at a time on a single thread from the given factory. The
 * queue is unbounded, so tasks wait instead of being rejected. The thread exits after sixty idle
 * seconds and is recreated when more work arrives.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A factory for handing back a new ExecutorService with only one thread.
 */
public final class SingleThreadExecutorFactory implements ExecutorFactory {

  @Override
  public final ExecutorService createExecutor(
      ThreadFactory threadFactory, int priority) {
    ThreadPoolExecutor executor =
        new ThreadPoolExecutor(
            /* corePoolSize= */ 1,
            /* maximumPoolSize= */ 1,
            /* keepAliveTime= */ 60,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            threadFactory);
    // Lets even the single core thread time out, so an idle executor holds no thread.
    executor.allowCoreThreadTimeOut(true);
    // The wrapper hides the ThreadPoolExecutor, so callers cannot cast it back to change the pool
    // size or timeouts.
    return Executors.unconfigurableExecutorService(executor);
  }
}
