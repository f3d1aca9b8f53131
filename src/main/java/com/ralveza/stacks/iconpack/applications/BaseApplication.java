/*
 * Builds the app's Settings once in onCreate and keeps them in a static field that
 * getConfiguration returns; before that it returns null. Subclasses supply the Settings and the
 * class whose static int fields MainActivity reads as drawable ids.
 */
package com.ralveza.stacks.iconpack.applications;

import android.app.Application;
import android.util.Log;

import java.util.Map;

/**
 * Keeps the settings that the concrete application creates, for every screen to read.
 */
public abstract class BaseApplication extends Application {
    private static Settings configuration;

    public abstract Class getDrawableClass();

    public abstract Settings createSettings();

    public static Settings getConfiguration() {
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process at startup, before any activity is created.
        configuration = createSettings();
    }

    public enum Style {
        STYLE_4
    }

    public enum GridStyle {
        CARD, FLAT
    }

    public static class Settings {
        public boolean primaryOption;
        public boolean secondaryOption;
        public boolean tertiaryOption;
        public Style style;
        public int defaultIconCount;
        /**
         * Until set, the flags are false, style is null and defaultIconCount is 0; only the grid
         * style has a default.
         */
        public GridStyle gridStyle = GridStyle.CARD;
        public final AnalyticsHandler analyticsHandler = new AnalyticsHandler();
        public final JsonStructure jsonStructure = new JsonStructure();

        public void setPrimaryOption(boolean primaryOption) {
            this.primaryOption = primaryOption;
        }

        public void setSecondaryOption(boolean secondaryOption) {
            this.secondaryOption = secondaryOption;
        }

        public void setTertiaryOption(boolean tertiaryOption) {
            this.tertiaryOption = tertiaryOption;
        }

        public void setStyle(Style style) {
            this.style = style;
        }

        /**
         * Always true here, whatever defaultIconCount holds.
         */
        public boolean isAutomaticIconsCount() {
            return true;
        }

        public int getDefaultIconCount() {
            return defaultIconCount;
        }

        public GridStyle getGridStyle() {
            return gridStyle;
        }

        public AnalyticsHandler getAnalyticsHandler() {
            return analyticsHandler;
        }

        public JsonStructure getJsonStructure() {
            return jsonStructure;
        }
    }

    /**
     * Writes each event to the Android log.
     */
    public static class AnalyticsHandler {
        public void logEvent(String name, Map params) {
            // Logs at info level under the Analytics tag, printing params through its own
            // toString.
            Log.i("Analytics", name + " " + params);
        }
    }

    /**
     * Names the parts of the wallpaper list: its array of wallpapers.
     */
    public static class JsonStructure {
        public String getArrayName() {
            // Returns the same fixed name on every call.
            return "Wallpapers";
        }
    }
}
