/*
 * An InstanceProvider whose get returns the provided object without arguments.
 */
package app.core;

public interface ResourceProvider extends InstanceProvider {
    Object get();
}
