/*
 * Turns an editor action on a text field into a query submission on its SearchFieldController.
 */
package o;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    private SearchFieldController controller;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFieldController searchFieldController = this.controller;
        // Only action id 6, or a key event with key code 66, is handled; anything else returns
        // false, leaving the event unconsumed.
        if (i != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
            return false;
        }
        if (!searchFieldController.hasQuery()) {
            searchFieldController.submitQuery(true);
        }
        // A matched action is reported as consumed even when nothing was submitted because a query
        // was already present.
        return true;
    }

    public EditorActionListener(SearchFieldController searchFieldController) {
        this.controller = searchFieldController;
    }
}
