/*
 * Declares a factory building an ExecutorService from a thread factory and an integer priority.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, int priority);
}
