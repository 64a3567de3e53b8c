/*
 * Contract for an undo/redo history. canUndo and canRedo report whether a step is available, while
 * undo and redo throw checked exceptions when the edit fails.
 */
package o;

import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

public interface UndoHistory {
    void addOnUndoHistoryChangeListener(UndoHistoryListener listener);

    boolean canRedo();

    boolean canUndo();

    void redo() throws RedoEditFailedException;

    void removeOnUndoHistoryChangeListener(UndoHistoryListener listener);

    void undo() throws UndoEditFailedException;
}
