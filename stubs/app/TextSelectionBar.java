/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.TextSelectionToolbar (named app.TextSelectionBar in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import android.content.Context;
import android.widget.FrameLayout;

public class TextSelectionBar extends FrameLayout {
    /** The text selection mode's controller the bar's actions go to. */
    public TextSelectionHandler controller;
    /** Whether the bar's items were made for the current controller. */
    public boolean isPrepared;

    public TextSelectionBar(Context context) {
        super(context);
    }

    /** Makes the bar's items for the bound controller. */
    public void prepare() {
        isPrepared = controller != null;
    }
}
