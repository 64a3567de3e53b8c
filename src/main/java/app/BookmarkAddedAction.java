/*
 * Runs once an asynchronous bookmark add completes, holding the manager and bookmark it was built
 * with and passing that bookmark to the manager's onBookmarkAdded.
 */
package app;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.internal.uf;

import io.reactivex.functions.Action;

public final class BookmarkAddedAction implements Action {
    private FragmentBookmarkManager controller;

    private Bookmark bookmark;

    public BookmarkAddedAction(FragmentBookmarkManager controller, Bookmark bookmark) {
        this.controller = controller;
        this.bookmark = bookmark;
    }

    @Override
    public final void run() {
        FragmentBookmarkManager manager = this.controller;
        Bookmark added = this.bookmark;
        // The uf call runs before the manager is notified.
        uf.c().a("add_bookmark").a(added).a();
        manager.onBookmarkAdded(added);
    }
}
