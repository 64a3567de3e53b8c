/*
 * Stand-in for PSPDFKit's OnUndoHistoryChangeListener (renamed o.UndoHistoryListener, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface UndoHistoryListener {
    void onUndoHistoryChanged(UndoHistory undoHistory);
}
