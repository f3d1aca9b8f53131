/*
 * Declares a factory whose create method returns a new untyped object.
 */
package app.core;

public interface InstanceFactory {
    Object create();
}
