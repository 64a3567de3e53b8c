/*
 * Stand-in for PSPDFKit's BorderStylePreset (renamed o.BorderStylePreset, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class BorderStylePreset {
}
