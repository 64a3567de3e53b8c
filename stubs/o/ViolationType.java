/*
 * Stand-in for the obfuscator's runtime class o.ViolationType (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: names the kind of an integrity check in a report; nothing reads it.
 */
package o;

public enum ViolationType {
    MISMATCH, OBJECTS, STRINGS
}
