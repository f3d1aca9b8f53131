/*
 * Writes a request id into a bundle that is passed as a plain Object.
 */
package app.core;

public interface ParamsWriter {
    void writeRequestId(Object bundle);
}
