/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.special_mode.controller.DocumentEditingController, the controller of the
 * viewer's page editing mode (o.DocumentEditingController in the tree, defined nowhere) (PSPDFKit SDK, not served
 * here): only the members the tree's code calls.
 */
package o;

import android.content.Context;
import android.view.View;

import java.util.Set;

public interface DocumentEditingController {
    /** Hears when the selected pages change (OnDocumentEditingPageSelectionChangeListener). */
    interface PageSelectionListener {
        void onDocumentEditingPageSelectionChanged(DocumentEditingController controller);
    }

    Set<Integer> getSelectedPages();

    boolean isUndoEnabled();

    boolean isRedoEnabled();

    boolean isExportEnabled();

    boolean isDocumentEmpty();

    void undo();

    void redo();

    void rotateSelectedPages();

    void duplicateSelectedPages();

    void removeSelectedPages();

    void exportSelectedPages(Context context);

    void importDocument(Context context);

    /** Saves the edited document; the view is the item the save was asked from. */
    void performSaving(Context context, View anchor);

    void exitActiveMode();
}
