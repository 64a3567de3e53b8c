// Stand-in for the decoration type that app/DecoratedEntry.java returns (library type, not served).
package app;

public interface Decoration {
}
