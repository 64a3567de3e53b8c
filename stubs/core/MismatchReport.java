/*
 * Stand-in for the obfuscator's runtime class core.MismatchReport (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: the callers build a report of a failed integrity check and drop it;
 * the report records nothing.
 */
package core;

public final class MismatchReport {
    public MismatchReport(int actual, int expected, int kind, java.util.List<?> details) {
    }
}
