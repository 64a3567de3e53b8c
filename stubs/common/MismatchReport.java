/*
 * Stand-in for the obfuscator's runtime class common.MismatchReport (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: the callers build a report of a failed integrity check and drop it;
 * the report records nothing.
 */
package common;

public final class MismatchReport {
    public MismatchReport(int actual, int expected, int kind) {
    }

    public MismatchReport(int actual, int expected, MismatchKind kind, java.util.List<?> details) {
    }
}
