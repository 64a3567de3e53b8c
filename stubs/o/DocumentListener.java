/*
 * Stand-in for PSPDFKit's DocumentActionListener (renamed o.DocumentListener, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface DocumentListener {
}
