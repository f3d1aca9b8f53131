/*
 * Receives either the result of an operation or the Throwable that ended it.
 */
package app.core;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
