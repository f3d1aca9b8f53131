/*
 * Makes an object on each call to create, which takes no arguments.
 */
package app.core;

public interface ObjectFactory {
    Object create();
}
