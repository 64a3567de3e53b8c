/*
 * Stand-in for PSPDFKit's com.pspdfkit.bookmarks.BookmarkProvider, a document's bookmarks (PSPDFKit SDK, not served
 * here): only the members the tree's code calls.
 */
package com.pspdfkit.bookmarks;

import java.util.List;

import io.reactivex.Completable;

public interface BookmarkProvider {
    /** Hears of the document's bookmarks. */
    interface BookmarkListener {
        void onBookmarkAdded(Bookmark bookmark);

        void onBookmarksChanged(List<Bookmark> bookmarks);
    }

    List<Bookmark> getBookmarks();

    Completable addBookmarkAsync(Bookmark bookmark);

    boolean removeBookmark(Bookmark bookmark);

    void addBookmarkListener(BookmarkListener listener);

    void removeBookmarkListener(BookmarkListener listener);
}
