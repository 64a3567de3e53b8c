// Stand-in for the separator-based naming policy that o/UnderscoreNamingPolicy.java extends
// (library type, not served): takes the separator.
package o;

public abstract class SeparatorNamingPolicy {
    protected SeparatorNamingPolicy(char separator) {
    }
}
