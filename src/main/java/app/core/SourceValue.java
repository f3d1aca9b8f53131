/*
 * Has no fields; WrappedValue and SourceValueProvider carry instances of it.
 */
package app.core;

public final class SourceValue {}
