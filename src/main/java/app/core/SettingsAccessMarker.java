/*
 * Declares no members; SettingsBase's constructor takes one as a parameter.
 */
package app.core;

public interface SettingsAccessMarker {}
