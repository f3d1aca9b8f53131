/*
 * Defines request_id_switch, a Boolean flag that is false by default.
 */
package app.core;

public final class Flags {
    public static final Flag REQUEST_ID_SWITCH = new Flag("request_id_switch", Boolean.FALSE);
}
