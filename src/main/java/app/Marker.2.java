/*
 * Declares Marker, an interface with no members that any type may implement.
 */
package app;

public interface Marker {}
