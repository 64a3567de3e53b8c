/*
 * Stand-in for the obfuscator's runtime class integrity.TamperSite (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: names the kind of an integrity check in a report; nothing reads it.
 */
package integrity;

public enum TamperSite {
    USER_INFO, FRAGMENT_VIEW_NAME
}
