/*
 * Cloneable type that produces a Replica of itself through copy().
 */
package app.core;

public interface Replicable extends Cloneable {

    Replica copy();

}
