/*
 * The state is volatile, so read returns the latest value written by any thread.
 */
package app.core;

public final class SessionSource {
    public volatile Object state;

    public static Object read(SessionSource source) {
        return source.state;
    }
}
