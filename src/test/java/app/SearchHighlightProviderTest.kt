/*
 * Tests SearchHighlightProvider with matches built from one fixed text block placed on a chosen
 * page.
 */
package app

import android.graphics.RectF
import com.pspdfkit.datastructures.Range
import o.TextBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The viewer's search highlighter: each page gets the drawables of its own matches; clearing drops them. */
@RunWith(RobolectricTestRunner::class)
class SearchHighlightProviderTest {
    /**
     * Each match is "agenda" at characters 0 to 6 with one rectangle; only the page number differs
     * between matches.
     */
    private fun match(page: Int) = SearchMatch(page, TextBlock("agenda", page, Range(0, 6), listOf(RectF(10f, 40f, 60f, 20f)), null))

    @Test
    fun pagesGetTheirOwnMatchesUntilCleared() {
        val highlighter = SearchHighlightProvider(RuntimeEnvironment.getApplication())
        var changes = 0
        highlighter.listeners.add(object : PageDrawableProvider.Listener {
            override fun onDrawablesChanged(provider: PageDrawableProvider) { changes++ }
            override fun onDrawablesChanged(provider: PageDrawableProvider, flags: Int) {}
        })
        // Two matches on page 0 and one on page 2, so readItems must give 2 for page 0 and 1 for
        // page 2.
        highlighter.addItems(listOf(match(0), match(0), match(2)))
        assertEquals(2, highlighter.readItems(null, 0).size)
        assertEquals(1, highlighter.readItems(null, 2).size)
        highlighter.clearItems()
        assertTrue(highlighter.readItems(null, 0).isEmpty())
        // A count of 2 means one notice for addItems and one for clearItems, counted on the
        // one-argument callback only.
        assertEquals(2, changes)
    }

    /** Selecting a match redraws its page through the hidden-string step (PageDrawableProvider.java:67-94), which stops it. */
    @Test(expected = RuntimeException::class)
    fun selectingAMatchStopsAtTheHiddenStringStep() {
        val highlighter = SearchHighlightProvider(RuntimeEnvironment.getApplication())
        val found = match(1)
        // The match is added first, so the selected item is one the provider already holds.
        highlighter.addItems(listOf(found))
        highlighter.setSelectedItem(found)
    }
}
