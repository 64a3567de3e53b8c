/*
 * Adapts a PdfFragment and its current document's bookmark provider to the BookmarkManager
 * interface, forwarding provider events to one stored listener. It registers itself as a document
 * listener on the fragment and as a bookmark listener on the active document's provider. When a
 * new document loads, it moves its provider registration to that document and pushes the new
 * bookmark list. Reads, edits, removal and navigation act on the active document or the fragment
 * directly, while adding a bookmark runs asynchronously and reports back through
 * BookmarkAddedAction on the main thread.
 */
package app;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.bookmarks.BookmarkProvider;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.uf;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;

import o.Annotation;
import o.DefaultConfigSource;
import o.DocumentEventListener;
import o.SaveSettings;

public final class FragmentBookmarkManager implements BookmarkManager, DocumentEventListener, BookmarkProvider.BookmarkListener {
    /**
     * Single receiver of forwarded bookmark events; it is null until setBookmarkListener runs and
     * again after removeBookmarkListener, and while null, events are dropped.
     */
    private BookmarkProvider.BookmarkListener listener;
    private final PdfFragment fragment;
    /**
     * Document whose bookmark provider this object is registered on; it is taken from the fragment
     * at construction, replaced in onDocumentLoaded, and may be null before any load.
     */
    private DefaultConfigSource activeDocument;

    /**
     * Registers for document events even with no document yet, so a later load is still picked up;
     * it attaches to the provider only if a document is already present.
     */
    public FragmentBookmarkManager(PdfFragment fragment) {
        this.fragment = fragment;
        this.activeDocument = fragment.getDocument();
        fragment.addDocumentListener(this);
        if (this.activeDocument != null) {
            this.activeDocument.getBookmarkProvider().addBookmarkListener(this);
        }
    }

    @Override
    public final List<Bookmark> getBookmarks() {
        DefaultConfigSource document = this.activeDocument;
        if (document == null) {
            // With no active document, an empty list is returned instead of null.
            return Collections.emptyList();
        }
        return document.getBookmarkProvider().getBookmarks();
    }

    @Override
    public final void setBookmarkListener(BookmarkProvider.BookmarkListener listener) {
        ik.a(listener, "listener");
        this.listener = listener;
        if (this.activeDocument != null) {
            this.activeDocument.getBookmarkProvider().addBookmarkListener(this);
        }
        this.fragment.addDocumentListener(this);
    }

    @Override
    public final void setBookmarkSortKey(Bookmark bookmark, int sortKey) {
        // Locks the bookmark so the compare, write and dirty flag happen as one step; a null sort
        // key always counts as different, while setting 3 on a key already 3 changes nothing and
        // fires no change listener, though the uf call below still runs.
        synchronized (bookmark) {
            if (bookmark.sortKey == null || bookmark.sortKey.intValue() != sortKey) {
                bookmark.sortKey = Integer.valueOf(sortKey);
                bookmark.dirty = true;
                if (bookmark.changeListener != null) {
                    bookmark.changeListener.onChanged();
                }
            }
        }
        uf.c().a("sort_bookmark").a(bookmark).a();
    }

    @Override
    public final void renameBookmark(Bookmark bookmark, String title) {
        synchronized (bookmark) {
            // TextUtils.equals treats two null titles as equal, so only a real change marks the
            // bookmark dirty and notifies its change listener.
            if (!TextUtils.equals(bookmark.title, title)) {
                bookmark.title = title;
                bookmark.dirty = true;
                if (bookmark.changeListener != null) {
                    bookmark.changeListener.onChanged();
                }
            }
        }
        uf.c().a("rename_bookmark").a(bookmark).a();
    }

    @Override
    public final boolean removeBookmark(Bookmark bookmark) {
        // Short-circuits to false with no document, so the uf call below only follows an actual
        // removal.
        boolean removed = this.activeDocument != null && this.activeDocument.getBookmarkProvider().removeBookmark(bookmark);
        if (removed) {
            uf.c().a("remove_bookmark").a(bookmark).a();
        }
        return removed;
    }

    /**
     * Both provider callbacks pass events on unchanged, and only while a listener is set.
     */
    @Override
    public final void onBookmarkAdded(Bookmark bookmark) {
        if (this.listener != null) {
            this.listener.onBookmarkAdded(bookmark);
        }
    }

    @Override
    public final void onBookmarksChanged(List<Bookmark> list) {
        if (this.listener != null) {
            this.listener.onBookmarksChanged(list);
        }
    }

    @Override
    public final void onDocumentLoaded(DefaultConfigSource document) {
        // Detaches from the previous document's provider before attaching to the new one, so
        // events from the old document stop reaching the listener.
        if (this.activeDocument != null) {
            this.activeDocument.getBookmarkProvider().removeBookmarkListener(this);
        }
        document.getBookmarkProvider().addBookmarkListener(this);
        this.activeDocument = document;
        // Pushes the new document's full list, so the listener sees it without waiting for a
        // provider event.
        onBookmarksChanged(document == null ? Collections.<Bookmark>emptyList() : document.getBookmarkProvider().getBookmarks());
    }

    @Override
    public final void addBookmarkForCurrentPage() {
        int pageIndex = this.fragment.getPageIndex();
        // Any negative page index or a missing document skips the add entirely.
        if (this.activeDocument != null && pageIndex >= 0) {
            Bookmark bookmark = new Bookmark(pageIndex);
            Completable operation = this.activeDocument.getBookmarkProvider().addBookmarkAsync(bookmark);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // Throws a NullPointerException if the main-thread scheduler is null, before the add
            // operation is wrapped.
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            // Listeners are notified on the main thread once the bookmark was added.
            RxJavaPlugins.onAssembly(new CompletableObserveOn(operation, scheduler))
                    .subscribe(new BookmarkAddedAction(this, bookmark));
        }
    }

    @Override
    public final void removeBookmarkListener(BookmarkProvider.BookmarkListener listener) {
        ik.a(listener, "listener");
        this.listener = null;
        if (this.activeDocument != null) {
            this.activeDocument.getBookmarkProvider().removeBookmarkListener(this);
        }
        this.fragment.removeDocumentListener(this);
    }

    @Override
    public final boolean canAddBookmark() {
        // Checks the fragment's own document and page, while the per-page scan below reads the
        // active document's bookmarks.
        DefaultConfigSource document = this.fragment.getDocument();
        int pageIndex = this.fragment.getPageIndex();
        if (document != null && pageIndex >= 0) {
            // Unless several bookmarks per page are allowed, an already bookmarked page can't get another one.
            if (this.fragment.getConfiguration() != null && !this.fragment.getConfiguration().allowsMultipleBookmarksPerPage()) {
                DefaultConfigSource current = this.activeDocument;
                List<Bookmark> bookmarks = current == null ? Collections.<Bookmark>emptyList() : current.getBookmarkProvider().getBookmarks();
                // With one bookmark per page and an existing bookmark at page 4, asking for page 4
                // returns false; bookmarks without a page index never block, and a null
                // configuration skips the scan.
                for (Bookmark bookmark : bookmarks) {
                    if (bookmark.pageIndex != null && bookmark.pageIndex.intValue() == pageIndex) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void navigateToBookmark(Bookmark bookmark) {
        // Bookmarks without a page index are ignored; otherwise the page change is wrapped between
        // beginNavigation and endNavigation on the fragment.
        Number number = bookmark.pageIndex;
        if (number != null) {
            uf.c().a("tap_bookmark_in_bookmark_list").a(bookmark).a();
            this.fragment.beginNavigation();
            this.fragment.setPageIndex(number.intValue(), true);
            this.fragment.endNavigation();
        }
    }

    /**
     * Returns false for every page click, as onDocumentClick does for document clicks.
     */
    @Override
    public final boolean onPageClick(DefaultConfigSource document, int pageIndex, MotionEvent event, PointF point, Annotation target) {
        return false;
    }

    @Override
    public final boolean onDocumentClick() {
        return false;
    }

    /**
     * The page, zoom, save and load-failure callbacks below keep no state; onDocumentSave returns
     * true for every request.
     */
    @Override
    public final void onPageUpdated(DefaultConfigSource document, int pageIndex) {
    }

    @Override
    public final void onPageChanged(DefaultConfigSource document, int pageIndex) {
    }

    @Override
    public final void onDocumentZoomed(DefaultConfigSource document, int pageIndex, float zoom) {
    }

    @Override
    public final boolean onDocumentSave(DefaultConfigSource document, SaveSettings listener) {
        return true;
    }

    @Override
    public final void onDocumentSaved(DefaultConfigSource document) {
    }

    @Override
    public final void onDocumentSaveFailed(DefaultConfigSource document, Throwable error) {
    }

    @Override
    public final void onDocumentSaveCancelled(DefaultConfigSource document) {
    }

    @Override
    public final void onDocumentLoadFailed(Throwable error) {
    }
}
