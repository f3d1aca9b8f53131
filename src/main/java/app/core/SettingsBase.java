/*
 * Base for settings types that keep the SettingsBuilder given when they are constructed.
 */
package app.core;

public abstract class SettingsBase {
    public final SettingsBuilder builder;

    public SettingsBase(SettingsBuilder builder, SettingsAccessMarker marker) {
        this.builder = builder;
    }
}
