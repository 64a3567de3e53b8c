/*
 * Stand-in for PSPDFKit's DocumentSaveOptions (renamed o.SaveSettings, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class SaveSettings {
}
