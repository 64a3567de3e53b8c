/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.outline.BookmarkViewAdapter, what the outline's bookmark list does with a
 * viewer's bookmarks (named app.BookmarkManager in the tree, defined nowhere) (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package app;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.bookmarks.BookmarkProvider;

import java.util.List;

public interface BookmarkManager {
    List<Bookmark> getBookmarks();

    void setBookmarkListener(BookmarkProvider.BookmarkListener listener);

    void removeBookmarkListener(BookmarkProvider.BookmarkListener listener);

    void setBookmarkSortKey(Bookmark bookmark, int sortKey);

    void renameBookmark(Bookmark bookmark, String title);

    boolean removeBookmark(Bookmark bookmark);

    void addBookmarkForCurrentPage();

    boolean canAddBookmark();

    void navigateToBookmark(Bookmark bookmark);
}
