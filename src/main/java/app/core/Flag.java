/*
 * Pairs a flag's name with the default value used when nothing is stored.
 */
package app.core;

public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
