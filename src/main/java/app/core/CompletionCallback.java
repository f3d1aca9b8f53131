/*
 * Declares callbacks for an operation's result value or its failure throwable.
 */
package app.core;

public interface CompletionCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
