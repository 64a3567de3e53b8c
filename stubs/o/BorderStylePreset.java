/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.BorderStylePreset (renamed o.BorderStylePreset, and
 * o.BorderStyle in BorderStyleInspectorView, defined nowhere) (PSPDFKit SDK, not served here): only the members the
 * tree's code calls.
 */
package o;

import com.pspdfkit.annotations.BorderStyle;

public class BorderStylePreset {
    public final BorderStyle style;
    /** The dash length, for dashed borders. */
    public final float width;

    public BorderStylePreset(BorderStyle style, float width) {
        this.style = style;
        this.width = width;
    }
}
