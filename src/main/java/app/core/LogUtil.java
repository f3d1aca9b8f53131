/*
 * Writes a message to the Android log at error level under the tag IconPack.
 */
package app.core;

import android.util.Log;

public final class LogUtil {
    public static void error(String message) {
        Log.e("IconPack", message);
    }
}
