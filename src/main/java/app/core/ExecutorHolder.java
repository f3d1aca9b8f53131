/*
 * Holds two shared executors, created once when the class is initialized.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class ExecutorHolder {
  public static final Executor primaryExecutor = new PrimaryTaskExecutor();
  public static final Executor secondaryExecutor = new SecondaryTaskExecutor();
}
