/*
 * Declares no members, so a type can implement it without adding any methods.
 */
package app.core;

public interface LiteMessageOrBuilder {}
