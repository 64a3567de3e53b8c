package app

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.bookmarks.BookmarkProvider
import com.pspdfkit.ui.PdfFragment
import o.DefaultConfigSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The viewer's bookmark manager: a changed title marks the bookmark, a loaded document's bookmarks reach the listener. */
@RunWith(RobolectricTestRunner::class)
class FragmentBookmarkManagerTest {
    private val manager = FragmentBookmarkManager(PdfFragment())

    @Test
    fun onlyAChangedTitleMarksTheBookmark() {
        val bookmark = Bookmark(3).apply { title = "Keynote" }
        var changes = 0
        bookmark.changeListener = Bookmark.ChangeListener { changes++ }
        manager.renameBookmark(bookmark, "Keynote")
        assertFalse(bookmark.dirty)
        manager.renameBookmark(bookmark, "Opening keynote")
        assertTrue(bookmark.dirty)
        assertEquals(1, changes)
        // No document is open (the viewer holds no licence), so nothing can be added.
        assertFalse(manager.canAddBookmark())
    }

    @Test
    fun aLoadedDocumentsBookmarksReachTheListener() {
        val bookmarks = listOf(Bookmark(0), Bookmark(5))
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BookmarkProvider::class.java)) { _, m, _ ->
            if (m.name == "getBookmarks") bookmarks else null
        } as BookmarkProvider
        val document = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DefaultConfigSource::class.java)) { _, m, _ ->
            if (m.name == "getBookmarkProvider") provider else null
        } as DefaultConfigSource
        var heard: List<Bookmark>? = null
        manager.setBookmarkListener(object : BookmarkProvider.BookmarkListener {
            override fun onBookmarkAdded(bookmark: Bookmark) {}
            override fun onBookmarksChanged(list: List<Bookmark>) { heard = list }
        })
        manager.onDocumentLoaded(document)
        assertEquals(bookmarks, heard)
        assertEquals(bookmarks, manager.bookmarks)
    }
}
