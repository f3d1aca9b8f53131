/*
 * Two logging calls, each taking a tag and a message and returning an int.
 */
package app.core;

public interface Logger {
    int info(String tag, String msg);

    int debug(String tag, String msg);
}
