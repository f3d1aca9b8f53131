/*
 * Settings subclass that passes null as the second argument of the SettingsBase constructor, with
 * a shared DEFAULT instance.
 */
package app.core;

public final class DefaultSettings extends SettingsBase {
    public DefaultSettings(SettingsBuilder builder) {
        super(builder, null);
    }

    /**
     * The marker argument is not used, so this constructor behaves the same as the one-argument
     * form.
     */
    public DefaultSettings(SettingsBuilder builder, SettingsAccessMarker marker) {
        super(builder, null);
    }

    public static final DefaultSettings DEFAULT = new DefaultSettings(new SettingsBuilder());
}
