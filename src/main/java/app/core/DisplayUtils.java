/*
 * Returns the context's current configuration orientation, such as
 * Configuration.ORIENTATION_PORTRAIT.
 */
package app.core;

import android.content.Context;

public final class DisplayUtils {
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
