/*
 * Has no fields, so each instance equals only itself and serves as a distinct map key.
 */
package app.core;

public final class Result {}
