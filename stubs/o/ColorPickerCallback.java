/*
 * Stand-in for PSPDFKit's colour picker inspector's picker-clicked listener (renamed o.ColorPickerCallback, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface ColorPickerCallback {
    void onPickerClicked(android.view.View anchor, int color, boolean animate);
}
