// Stand-in for the separator-based naming policy that o/UnderscoreNamingPolicy.java extends
// (library type, not served): keeps the separator.
package o;

public abstract class SeparatorNamingPolicy {
    protected final char separator;

    protected SeparatorNamingPolicy(char separator) {
        this.separator = separator;
    }
}
