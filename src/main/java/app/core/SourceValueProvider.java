/*
 * An InstanceProvider whose get returns a SourceValue, taking no arguments.
 */
package app.core;

public interface SourceValueProvider extends InstanceProvider {
    SourceValue get();
}
