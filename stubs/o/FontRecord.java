/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.fonts.Font (renamed o.FontRecord, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class FontRecord {
    public final android.graphics.Typeface typeface;

    public FontRecord(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
