/*
 * Holds one SourceValue, fixed when the wrapper is constructed.
 */
package app.core;

public final class WrappedValue {
    public final SourceValue value;

    public WrappedValue(SourceValue value) {
        this.value = value;
    }
}
