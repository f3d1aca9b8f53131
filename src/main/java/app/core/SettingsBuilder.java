/*
 * Has no members of its own; SettingsBase holds one as its builder.
 */
package app.core;

public final class SettingsBuilder {}
