/*
 * Declares no members, so implementing it adds no behaviour.
 */
package app;

public interface Marker {}
