/*
 * Stand-in for PSPDFKit's default border of the line end previews (renamed o.LineEndPreviewDefaults in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.annotations.BorderStyle;

public final class LineEndPreviewDefaults {
    private LineEndPreviewDefaults() {
    }

    /** A solid line. */
    public static final BorderStylePreset previewStyle = new BorderStylePreset(BorderStyle.SOLID, 0f);
}
