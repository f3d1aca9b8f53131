/*
 * Stores a first-launch flag in the private "launch" preferences file.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app was ever started past its welcome screens.
 */
public final class LaunchPreferences {
    private final SharedPreferences preferences;

    public LaunchPreferences(Context context) {
        preferences = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch.
        return preferences.getBoolean("first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // apply() writes to disk in the background, while later reads see the new value at once.
        preferences.edit().putBoolean("first_launch", firstLaunch).apply();
    }
}
