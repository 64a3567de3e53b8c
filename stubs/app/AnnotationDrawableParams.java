/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.note.AnnotationNoteHinterThemeConfiguration (named app.AnnotationDrawableParams
 * in the tree, defined nowhere) (PSPDFKit SDK, not served here): how note hint icons are drawn; only the members the
 * tree's code calls. No PSPDFKit theme is served, so the icon keeps its own size, full opacity and a black tint.
 */
package app;

import android.content.Context;
import android.graphics.Color;

public class AnnotationDrawableParams {
    public final boolean useIntrinsicSize = true;
    public final int iconWidth;
    public final int iconHeight;
    public final int color = Color.BLACK;
    public final int alpha = 255;

    public AnnotationDrawableParams(Context context) {
        iconWidth = 0;
        iconHeight = 0;
    }
}
