/*
 * A callback that receives one object and returns nothing to its caller.
 */
package app.core;

public interface ObjectConsumer {
    void accept(Object target);
}
