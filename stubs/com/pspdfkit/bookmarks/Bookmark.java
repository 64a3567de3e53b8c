/*
 * Stand-in for PSPDFKit's com.pspdfkit.bookmarks.Bookmark, a bookmark of a document page (PSPDFKit SDK, not served
 * here): only the members the tree's code calls.
 */
package com.pspdfkit.bookmarks;

public class Bookmark {
    /** Hears of changes to the bookmark. */
    public interface ChangeListener {
        void onChanged();
    }

    public String title;
    /** The page, or null. */
    public Integer pageIndex;
    /** The place in the bookmark list, or null. */
    public Integer sortKey;
    /** Whether the bookmark changed since it was last saved. */
    public boolean dirty;
    public ChangeListener changeListener;

    public Bookmark(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
