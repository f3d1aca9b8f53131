/*
 * Writes info-level Android log lines under the tag fixed at construction.
 */
package app.core;

import android.util.Log;

public final class CallbackLogger {
    public final String tag;

    public CallbackLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
