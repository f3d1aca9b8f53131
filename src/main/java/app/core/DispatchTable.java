package app.core;

/**
 * The order in which a message answers the runtime's method indices, 1 to 7.
 */
public final class DispatchTable {
    public static final int[] indices = {1, 2, 3, 4, 5, 6, 7};
}
