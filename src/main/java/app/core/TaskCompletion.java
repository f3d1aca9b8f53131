/*
 * Keeps the result of the last complete call; each later call overwrites it.
 */
package app.core;

public final class TaskCompletion {
    public Object result;

    public void complete(Object result) {
        this.result = result;
    }
}
