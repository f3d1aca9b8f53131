/*
 * Factory that wraps the value from its source provider in a new WrappedValue.
 */
package app.core;

public final class ValueProvider implements InstanceFactory {
    public final InstanceProvider source;

    public ValueProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public final WrappedValue create() {
        // The source must be a SourceValueProvider, or the cast throws ClassCastException.
        return new WrappedValue(((SourceValueProvider) source).get());
    }
}
