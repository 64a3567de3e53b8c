/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.manager.TextSelectionManager listener (named
 * app.TextSelectionModes.ModeListener and o.TextSelectionModeListener in the tree, defined nowhere) (PSPDFKit SDK,
 * not served here): only the members the tree's code calls.
 */
package app;

public final class TextSelectionModes {
    private TextSelectionModes() {
    }

    /** PSPDFKit's OnTextSelectionModeChangeListener. */
    public interface ModeListener {
        void onEnterTextSelectionMode(TextSelectionHandler controller);

        void onExitTextSelectionMode(TextSelectionHandler controller);
    }
}
