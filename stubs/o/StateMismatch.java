/*
 * Stand-in for the obfuscator's runtime class o.StateMismatch (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: the callers build a report of a failed integrity check and drop it;
 * the report records nothing.
 */
package o;

public final class StateMismatch {
    public StateMismatch(int actual, int expected, int kind) {
    }
}
