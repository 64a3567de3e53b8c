/*
 * Stand-in for PSPDFKit's audio mode manager base (renamed o.AudioModeComponent, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface AudioModeComponent {
}
