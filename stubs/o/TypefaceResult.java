// Stand-in for the typeface result that o/TypefaceResultListener.java returns (library type, not
// served).
package o;

public interface TypefaceResult {
}
