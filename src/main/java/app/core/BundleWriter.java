/*
 * Interface that adds no members of its own to ParamsWriter.
 */
package app.core;

public interface BundleWriter extends ParamsWriter {}
