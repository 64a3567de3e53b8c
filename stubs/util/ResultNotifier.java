/*
 * Stand-in for the obfuscator's runtime class util.ResultNotifier (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: the callers build a report of a failed integrity check and drop it;
 * the report records nothing.
 */
package util;

public final class ResultNotifier {
    public ResultNotifier(int actual, int expected, Transport kind, java.util.List<?> details) {
    }
}
