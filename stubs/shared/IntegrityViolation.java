/*
 * Stand-in for the obfuscator's runtime class shared.IntegrityViolation (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: the callers build a report of a failed integrity check and drop it;
 * the report records nothing.
 */
package shared;

public final class IntegrityViolation {
    public IntegrityViolation(int actual, int expected, int kind) {
    }
}
