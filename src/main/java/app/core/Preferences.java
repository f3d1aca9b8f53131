/*
 * Reads and writes two boolean settings in the app's private shared preferences file; both read
 * true until stored. Each get call makes a new wrapper.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static Preferences get(Context context) {
        return new Preferences(context);
    }

    public boolean isShadowEnabled() {
        return preferences.getBoolean("shadow", true);
    }

    public boolean shouldShowHomeIntro() {
        return preferences.getBoolean("home_intro", true);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so the next
     * read already sees the change.
     */
    public void setShowHomeIntro(boolean show) {
        preferences.edit().putBoolean("home_intro", show).apply();
    }
}
