/*
 * Declares no members, so any type may implement it freely.
 */
package app.core;

public interface ResourceOwner {}
