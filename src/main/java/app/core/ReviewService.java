/*
 * Declares no members; ServiceCallback keeps one as the service it answers for.
 */
package app.core;

public interface ReviewService {}
